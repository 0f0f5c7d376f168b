/*
 * Maps the got-it dialog layout to its views. mapBindings fills a five-slot array, with the root
 * ConstraintLayout in slot 0 and slots 1 to 4 filled by the ids in sViewsWithIds, and the
 * constructor passes slots 1 to 4 to GotItDialogBinding. There are no variables or observed
 * fields. The dirty flag, guarded by the instance lock, only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class GotItDialogBindingImpl extends GotItDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_got_it, 4);
    }

    /**
     * All bits set, so hasPendingBindings() is true before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;

    public GotItDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots hold the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GotItDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cl_container, a child view, so the inherited rootLayout field differs from
        // mRootLayout, which holds slot 0.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so executeBindings() runs later.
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
     * Returns false, since no field is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
