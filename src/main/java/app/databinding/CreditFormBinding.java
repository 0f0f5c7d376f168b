/*
 * Declares the view-holding base for a form with eight AACField inputs, a submit button, a divider
 * and a CustomizedToolbar, bound to an AddressEditViewModel. A subclass looks up the views and
 * passes them to the constructor, which keeps each one in a public final field. The subclass also
 * implements setViewModel, which stores the model in the protected viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.moudle.credit.ui.AACField;

import app.address.AddressEditViewModel;

public abstract class CreditFormBinding extends ViewDataBinding {
    /**
     * Protected so the implementation can read the current model during a rebind. It stays null
     * until setViewModel is called.
     */
    protected AddressEditViewModel viewModel;
    public final Button button;
    public final View divider;
    public final AACField fifthField;
    public final AACField sixthField;
    public final AACField seventhField;
    public final AACField fourthField;
    public final AACField firstField;
    public final AACField secondField;
    public final AACField thirdField;
    public final AACField eighthField;
    public final CustomizedToolbar toolbarContainer;

    protected CreditFormBinding(Object bindingComponent, View root, int localFieldCount, Button button, View divider,
            AACField fifthField, AACField sixthField, AACField seventhField, AACField fourthField, AACField firstField,
            AACField secondField, AACField thirdField, AACField eighthField, CustomizedToolbar toolbarContainer) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.divider = divider;
        this.fifthField = fifthField;
        this.sixthField = sixthField;
        this.seventhField = seventhField;
        this.fourthField = fourthField;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.eighthField = eighthField;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * In CreditFormBindingImpl this stores the model and schedules a rebind. Passing null clears
     * every field's validation rules and disables the button.
     */
    public abstract void setViewModel(AddressEditViewModel viewModel);
}
