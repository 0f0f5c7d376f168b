/*
 * Builds the store list dialog binding. mapBindings fills a six-slot array, with the root
 * ConstraintLayout in slot 0 and five id-mapped views in slots 1 to 5, and the constructor passes
 * those slots in reverse order to StoreListDialogBinding. There are no variables or observed
 * fields; the only state is a dirty flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

public class StoreListDialogBindingImpl extends StoreListDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_top_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rv_stores, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    /**
     * -1 keeps hasPendingBindings() true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;

    public StoreListDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoreListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 down to 1 fill confirmButton (btn_confirm), divider (line), storesRecycler
        // (rv_stores), titleText (tv_title) and topBar (view_top_bar).
        super(bindingComponent, root, 0, (TextView) bindings[5], (View) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[2], (View) bindings[1]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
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
     * Returns false for every input, because nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
