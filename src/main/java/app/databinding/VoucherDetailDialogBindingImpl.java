/*
 * Builds the voucher detail dialog binding from a root ConstraintLayout and two id-mapped
 * children. mapBindings fills a three-slot array, and the constructor passes slot 2 as rvDetails
 * and slot 1 as vTopBar. There is no binding work, so executeBindings() only clears the dirty flag
 * that invalidateAll() sets and hasPendingBindings() reads, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

public class VoucherDetailDialogBindingImpl extends VoucherDetailDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vTopBar, 1);
        sViewsWithIds.put(R.id.rvDetails, 2);
    }

    /**
     * All bits set until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;

    public VoucherDetailDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VoucherDetailDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (View) bindings[1]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already read, and setRootTag then stores
        // this binding on the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false for every field, since none is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
