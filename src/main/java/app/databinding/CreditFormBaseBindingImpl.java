/*
 * Connects the edit-address form to an AddressEditViewModel. setViewModel or setVariable stores
 * the model, marks the binding dirty and requests a rebind; executeBindings then hands each input
 * its rules from the model. mapBindings gets no id map, so the ten slots come from the layout's
 * tags, and the constructor clears each tag after copying.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.address.AddressEditViewModel;
import com.briretia.moudle.credit.ui.AACField;

import kotlin.jvm.functions.Function1;

/**
 * Slots 1-9 are the views the layout tags binding_1 to binding_9 (button, then the inputs in form
 * order). Each input gets the model's listener as its typing rule and the model's validator as its
 * focus-loss rule; the button's enabled state follows the model's submitEnabled.
 */
public class CreditFormBaseBindingImpl extends CreditFormBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CreditFormBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With a null id map only tagged views are found; ten slots cover the root and the nine
        // tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    private CreditFormBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (AACField) bindings[2], (AACField) bindings[3],
                (AACField) bindings[4], (AACField) bindings[5], (AACField) bindings[6], (AACField) bindings[7],
                (AACField) bindings[8], (AACField) bindings[9]);
        btnSubmit.setTag(null);
        etFirstName.setTag(null);
        etLastName.setTag(null);
        etPhoneNumber.setTag(null);
        etEmail.setTag(null);
        etCountry.setTag(null);
        etAddress.setTag(null);
        secondField.setTag(null);
        etZip.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(AddressEditViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        LifecycleOwner owner = getLifecycleOwner();
        if (viewModel != null && owner != null) {
            // Observes only when both the model and a lifecycle owner exist at this call, so the
            // owner has to be set before the model for the button to follow submitEnabled; a null
            // value disables the button, since Boolean.TRUE.equals(null) is false.
            viewModel.getSubmitEnabled().observe(owner, enabled -> btnSubmit.setEnabled(Boolean.TRUE.equals(enabled)));
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 rather than OR-ing it in, which comes to the same here because 1
            // is the only flag bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored: any AddressEditViewModel is taken as the view model, and any
        // other object, or null, is refused with false.
        if (variable instanceof AddressEditViewModel) {
            setViewModel((AddressEditViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the null check, so with no model the rebind still counts
            // as done and the inputs keep any rules set earlier.
            mDirtyFlags = 0;
        }
        AddressEditViewModel model = mViewModel;
        if (model == null) {
            return;
        }
        etFirstName.setValidRule(model.getFirstNameListener());
        // The raw Function1 cast passes the validator without its generic type check, which is why
        // unchecked warnings are suppressed above.
        etFirstName.setValidRuleOnFocusChanged((Function1) model.getFirstNameValidator());
        etLastName.setValidRule(model.getLastNameListener());
        etLastName.setValidRuleOnFocusChanged((Function1) model.getLastNameValidator());
        etPhoneNumber.setValidRule(model.getMobileListener());
        etPhoneNumber.setValidRuleOnFocusChanged((Function1) model.getMobileValidator());
        etEmail.setValidRule(model.getEmailListener());
        etEmail.setValidRuleOnFocusChanged((Function1) model.getEmailValidator());
        etCountry.setValidRule(model.getRegionListener());
        etCountry.setValidRuleOnFocusChanged((Function1) model.getRegionValidator());
        etAddress.setValidRule(model.getAddressListener());
        etAddress.setValidRuleOnFocusChanged((Function1) model.getAddressValidator());
        // Address detail has a listener only: it never blocks submit.
        secondField.setValidRule(model.getDetailListener());
        etZip.setValidRule(model.getZipListener());
        etZip.setValidRuleOnFocusChanged((Function1) model.getZipValidator());
    }
}
