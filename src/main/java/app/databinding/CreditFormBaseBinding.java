/*
 * Declares the edit-address form's binding fields: the subclass constructor passes the button and
 * the eight inputs in a fixed order and they stay final, while the view model lives in a protected
 * field that getViewModel returns, null until a subclass stores one.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.address.AddressEditViewModel;
import com.briretia.moudle.credit.ui.AACField;

/**
 * Binding of the edit-address form (activity_edit_address): the submit button and the eight
 * address inputs. The view model is stored here and read by the subclass when rebinding.
 */
public abstract class CreditFormBaseBinding extends ViewDataBinding {
    /**
     * Read by the subclass's executeBindings, which binds nothing while it is null.
     */
    protected AddressEditViewModel mViewModel;
    public final Button btnSubmit;
    public final AACField etFirstName;
    public final AACField etLastName;
    public final AACField etPhoneNumber;
    public final AACField etEmail;
    public final AACField etCountry;
    public final AACField etAddress;
    /**
     * Gets the detail rules in the subclass, and only a typing rule, no focus-loss rule.
     */
    public final AACField secondField;
    public final AACField etZip;

    protected CreditFormBaseBinding(Object bindingComponent, View root, int localFieldCount, Button btnSubmit,
            AACField etFirstName, AACField etLastName, AACField etPhoneNumber, AACField etEmail,
            AACField etCountry, AACField etAddress, AACField secondField, AACField etZip) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPhoneNumber = etPhoneNumber;
        this.etEmail = etEmail;
        this.etCountry = etCountry;
        this.etAddress = etAddress;
        this.secondField = secondField;
        this.etZip = etZip;
    }

    public abstract void setViewModel(AddressEditViewModel viewModel);

    public AddressEditViewModel getViewModel() {
        return mViewModel;
    }
}
