/*
 * Data binding for an empty-state screen that owns no expressions and hosts two included layouts
 * beside a toolbar. Dirty bits 0x1 and 0x2 record changes reported by the two includes, and 0x4
 * marks a full rebind. executeBindings clears the bits unread and runs both includes' bindings.
 * invalidateAll, setLifecycleOwner and hasPendingBindings each reach both includes, so parent and
 * children stay in step.
 */
package app.payment.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.payment.R;

import app.databinding.EmptyContentBinding;
import app.databinding.FrameContainerBinding;
import app.BR;

public class EmptyStateFragmentBinding extends EmptyStateBinding {
    /**
     * Four slots: the root at 0, the two includes at 1 and 2, and the toolbar at 3.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    public EmptyStateFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewIdMap));
    }

    {
        // Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll sets
        // 0x4.
        this.dirtyFlags = -1L;
    }

    static {
        // Both includes sit directly inside slot 0, the root, and their bindings fill slots 1 and
        // 2.
        includes.setIncludes(0, new String[]{"layout_empty_debit_card", "layout_empty_bank_account"}, new int[]{1, 2}, new int[]{R.layout.layout_empty_debit_card, R.layout.layout_empty_bank_account});

        viewIdMap.put(R.id.toolbar, 3);
    }

    private EmptyStateFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A localFieldCount of 2 matches the two cases in onFieldChange().
        super(bindingComponent, view, 2, (EmptyContentBinding) bindings[2], (FrameContainerBinding) bindings[1], (CustomizedToolbar) bindings[3]);

        // Makes this binding the container of both include bindings.
        setContainedBinding(this.emptyDebitCard);
        setContainedBinding(this.emptyBankAccount);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Last step, after all fields are set, because it invalidates both includes and requests
        // the first pass.
        invalidateAll();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyBankAccount.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so any LiveData they observe shares this lifecycle.
        this.emptyDebitCard.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        synchronized (this) {
            // The bits are dropped unread; a pass only runs the two includes' bindings.
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.emptyBankAccount);
        ViewDataBinding.executeBindingsOn(this.emptyDebitCard);
    }

    /**
     * True if own bits are set, otherwise if either include has pending work; the || stops at the
     * first true.
     */
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.emptyBankAccount.hasPendingBindings() || this.emptyDebitCard.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces earlier bits, including the initial -1.
            this.dirtyFlags = 0x4L;
        }

        // Both includes are invalidated so the next pass rebinds them fully.
        this.emptyBankAccount.invalidateAll();
        this.emptyDebitCard.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Ids 0 and 1 map to the two includes; true asks the base class to rebind, and other ids
        // return false.
        switch (localFieldId) {
            case 0:
                return onDebitCardChanged((EmptyContentBinding) observable, fieldId);
            case 1:
                return onBankAccountChanged((FrameContainerBinding) observable, fieldId);
        }

        return false;
    }

    private boolean onDebitCardChanged(EmptyContentBinding DebitCard, int Id) {
        // Only BR._all, the whole-object signal, sets bit 0x1; other property ids are ignored.
        if (Id == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onBankAccountChanged(FrameContainerBinding BankAccount, int Id) {
        // The same rule applies to the second include, which sets bit 0x2.
        if (Id == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }
}
