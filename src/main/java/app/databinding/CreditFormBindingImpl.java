/*
 * Binds an AddressEditViewModel to the eight-field credit form. It wires each field's validation
 * rules from the model and drives the submit button's enabled state from a LiveData. setViewModel
 * and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits under the object's lock, then updates only the views whose inputs changed.
 * The LiveData from getSubmitEnabled is observed as local field 0. Its changes arrive through
 * onFieldChange, set bit 0 and trigger a rebind that touches only the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.moudle.credit.ui.AACField;

import kotlin.jvm.functions.Function1;

import app.address.AddressEditViewModel;

public class CreditFormBindingImpl extends CreditFormBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // bit 0: button-enabled LiveData, bit 1: view model, bit 2: full invalidation
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // Only the toolbar and divider are found by resource id, at slots 10 and 11. The root, the
        // button and the eight fields fill slots 0 to 9 through their layout tags, which the
        // constructor then clears.
        viewsWithIds.put(R.id.toolbar_container, 10);
        viewsWithIds.put(R.id.divider, 11);
    }

    public CreditFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: root at 0, button at 1, the eight fields at 2 to 9, toolbar at 10 and
        // divider at 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private CreditFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Fields one to eight sit in slots 2 to 9, so
        // fifthField is slot 6 and fourthField slot 5. A wrong index would hand the wrong view to
        // a field or fail the cast. localFieldCount 1 reserves the single observed slot used for
        // the submit LiveData.
        super(bindingComponent, root, 1, (Button) bindings[1], (View) bindings[11], (AACField) bindings[6],
                (AACField) bindings[7], (AACField) bindings[8], (AACField) bindings[5], (AACField) bindings[2],
                (AACField) bindings[3], (AACField) bindings[4], (AACField) bindings[9],
                (CustomizedToolbar) bindings[10]);
        button.setTag(null);
        fifthField.setTag(null);
        sixthField.setTag(null);
        seventhField.setTag(null);
        fourthField.setTag(null);
        firstField.setTag(null);
        secondField.setTag(null);
        thirdField.setTag(null);
        eighthField.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then sets bit 2 and
        // requests the first rebind. Rules and button state are therefore applied once even before
        // a model is set, as null rules and a disabled button.
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeButtonEnabled(androidx.lifecycle.LiveData liveData, int fieldId) {
        // Only whole-object notifications (BR._all) mark the button dirty. Any other field id
        // returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(AddressEditViewModel model) {
        viewModel = model;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Observers of this binding learn that viewModel changed. requestRebind then schedules
        // executeBindings, which reads the new model because bit 1 is set.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, telling the caller that
        // the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((AddressEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and reset happen under the lock. Flags set by another thread during the
            // rebind are kept for the next pass rather than lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        AddressEditViewModel model = viewModel;
        // Mask 7 covers all three bits, so the button refreshes on any change. Mask 6 (model or
        // full invalidation) gates the rules. Example: a LiveData change alone gives dirty = 1, so
        // 1 & 7 = 1 updates the button, but 1 & 6 = 0 leaves the field rules untouched.
        long enabledDirty = 7L & dirty;
        boolean enabled = false;
        Boolean emptyValue = null;
        Function1 fifthRule = null;
        Function1 secondRule;
        Function1 firstRule;
        Function1 thirdFocusRule;
        Function1 secondFocusRule;
        Function1 sixthRule;
        Function1 seventhFocusRule;
        Function1 eighthFocusRule;
        Function1 thirdRule;
        Function1 fifthFocusRule;
        Function1 firstFocusRule;
        Function1 fourthRule;
        Function1 eighthRule;
        Function1 fourthFocusRule;
        Function1 seventhRule;
        if (enabledDirty != 0L) {
            // With no model, every rule stays null, and the later block clears the fields' rules.
            if ((dirty & 6L) != 0L && model != null) {
                secondRule = model.getLastNameListener();
                fourthFocusRule = (Function1) model.getEmailValidator();
                firstRule = model.getFirstNameListener();
                thirdFocusRule = (Function1) model.getMobileValidator();
                secondFocusRule = (Function1) model.getLastNameValidator();
                // The sixth field only gets a listener. No focus-change validator is read for it.
                sixthRule = model.getDetailListener();
                seventhFocusRule = (Function1) model.getAddressValidator();
                seventhRule = model.getAddressListener();
                fifthRule = model.getRegionListener();
                eighthFocusRule = (Function1) model.getZipValidator();
                thirdRule = model.getMobileListener();
                fifthFocusRule = (Function1) model.getRegionValidator();
                firstFocusRule = (Function1) model.getFirstNameValidator();
                fourthRule = model.getEmailListener();
                eighthRule = model.getZipListener();
            } else {
                secondRule = null;
                fourthFocusRule = null;
                firstRule = null;
                thirdFocusRule = null;
                secondFocusRule = null;
                sixthRule = null;
                seventhFocusRule = null;
                seventhRule = null;
                fifthRule = null;
                eighthFocusRule = null;
                thirdRule = null;
                fifthFocusRule = null;
                firstFocusRule = null;
                fourthRule = null;
                eighthRule = null;
            }
            androidx.lifecycle.LiveData buttonEnabled;
            if (model != null) {
                buttonEnabled = model.getSubmitEnabled();
            } else {
                buttonEnabled = null;
            }
            // Slot 0 switches to the current model's LiveData, or stops observing when it is null.
            // onFieldChange therefore only reports the live model's submit flag.
            updateLiveDataRegistration(0, buttonEnabled);
            // safeUnbox turns a null LiveData or a null value into false. The button stays
            // disabled until the model reports true.
            enabled = ViewDataBinding.safeUnbox(buttonEnabled != null ? (Boolean) buttonEnabled.getValue() : emptyValue);
        } else {
            // Reached only when dirty is 0. The rules are nulled to satisfy definite assignment
            // and are never applied, because the later block also needs a set bit.
            fifthFocusRule = null;
            sixthRule = null;
            seventhRule = null;
            seventhFocusRule = null;
            fourthRule = null;
            fourthFocusRule = null;
            firstRule = null;
            firstFocusRule = null;
            secondRule = null;
            secondFocusRule = null;
            thirdRule = null;
            thirdFocusRule = null;
            eighthRule = null;
            eighthFocusRule = null;
        }
        if (enabledDirty != 0L) {
            button.setEnabled(enabled);
        }
        // The whole rule set is replaced, even with nulls, whenever the model changes or
        // everything is invalidated.
        if ((dirty & 6L) != 0L) {
            fifthField.setValidRule(fifthRule);
            fifthField.setValidRuleOnFocusChanged(fifthFocusRule);
            // sixthField gets no focus-change rule here, so whatever it held before is left as it
            // was.
            sixthField.setValidRule(sixthRule);
            seventhField.setValidRule(seventhRule);
            seventhField.setValidRuleOnFocusChanged(seventhFocusRule);
            fourthField.setValidRule(fourthRule);
            fourthField.setValidRuleOnFocusChanged(fourthFocusRule);
            firstField.setValidRule(firstRule);
            firstField.setValidRuleOnFocusChanged(firstFocusRule);
            secondField.setValidRule(secondRule);
            secondField.setValidRuleOnFocusChanged(secondFocusRule);
            thirdField.setValidRule(thirdRule);
            thirdField.setValidRuleOnFocusChanged(thirdFocusRule);
            eighthField.setValidRule(eighthRule);
            eighthField.setValidRuleOnFocusChanged(eighthFocusRule);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops bits 0 and 1. This loses nothing, because masks 7 and 6 both
            // include bit 2.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the submit LiveData, is the only observed field. Other ids are never registered
        // here.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeButtonEnabled((androidx.lifecycle.LiveData) object, fieldId);
    }
}
