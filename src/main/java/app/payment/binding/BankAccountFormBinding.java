/*
 * Data binding for a bank account form that pushes two validators from a BindBankAccountViewModel
 * into the account field. setViewModel and invalidateAll set bits in dirtyFlags under the object's
 * lock and request a rebind. executeBindings later takes and clears those bits and, if either one
 * is set, reapplies both validators. The constructor assigns every view before its closing
 * invalidateAll() call. Nothing observable is registered, so field changes never cause a rebind.
 */
package app.payment.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.moudle.credit.ui.AACField;
import com.briretia.payment.R;
import com.briretia.payment.bind.ui.viewModel.BindBankAccountViewModel;

import kotlin.jvm.functions.Function1;

import app.BR;

/**
 * Dirty bits: 0x1 view model, 0x2 full rebind from invalidateAll(). Nothing observable is tracked.
 */
public class BankAccountFormBinding extends BankAccountBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots in the bindings array: etBankName to 2 and ivBankLogo to 3. Slot 0 is
     * the root and slot 1 the account field, both located by layout tag, which is why the
     * constructor clears their tags.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Pending-change bits guarded by synchronized (this); zero means the views already reflect the
     * model.
     */
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    public BankAccountFormBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a four-slot array from the view tree, and the count must cover slot 3,
        // the highest index read.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewIdMap));
    }

    {
        // All bits set until the constructor's invalidateAll() call.
        this.dirtyFlags = -1L;
    }

    static {
        viewIdMap.put(R.id.etBankName, 2);
        viewIdMap.put(R.id.ivBankLogo, 3);
    }

    /**
     * Slot 2 becomes bankNameField, slot 1 accountField and slot 3 bankLogo; each cast must match
     * the view type at that slot.
     */
    private BankAccountFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A localFieldCount of 0 means there are no observed fields, so onFieldChange() always returns false.
        super(bindingComponent, view, 0, (AACField) bindings[2], (AACField) bindings[1], (ImageView) bindings[3]);

        // Clears the layout tag that mapBindings used to locate this view.
        this.accountField.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // setRootTag attaches this binding to the root view so it can be looked up from that view.
        setRootTag(view);
        // Replaces the initial -1 with 0x2 and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void setViewModel(BindBankAccountViewModel viewModel) {
        // Stored before the bit is set, so the pass that the bit triggers reads the new model.
        this.viewModel = viewModel;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // notifyPropertyChanged informs observers of the viewModel property, and requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a bit set while this pass runs is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Function1 viewModelGetAccountNumberRuleKt = null;
        Function1 viewModelAccountNumberValidator = null;

        BindBankAccountViewModel model = this.viewModel;

        // 0x3 covers both the view model bit and the full-rebind bit. For example, after
        // setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so both rules are read and applied.
        if ((dirtyFlags & 0x3L) != 0L) {
            // With a null model both locals stay null, so the account field receives null rules.
            if (model != null) {
                viewModelAccountNumberValidator = (Function1) model.getAccountNumberValidator();
                viewModelGetAccountNumberRuleKt = (Function1) model.getIdNumberValidator();
            }
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            // setValidRule receives the model's getIdNumberValidator() value, and the focus-change
            // rule below receives getAccountNumberValidator().
            this.accountField.setValidRule(viewModelGetAccountNumberRuleKt);
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            this.accountField.setValidRuleOnFocusChanged(viewModelAccountNumberValidator);
        }
    }

    public boolean hasPendingBindings() {

        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is overwritten; 0x2 falls in the same 0x3
            // mask, so the rules are still reapplied.
            this.dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
