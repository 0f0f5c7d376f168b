/*
 * Concrete binding for a layout whose only located view is its ConstraintLayout root, exposed as
 * ConstraintRootBinding's rootLayout. mapBindings fills a single slot, which goes straight to the
 * parent. With no views to look up by id and no expressions, the only runtime state is the dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SimpleConstraintBindingImpl extends ConstraintRootBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view needs an id lookup; the single slot is the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public SimpleConstraintBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root) {
        // The 1 is the root alone.
        this(androidxDatabindingComponent, root, mapBindings(androidxDatabindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SimpleConstraintBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root, Object[] bindings) {
        super(androidxDatabindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        // The root is the parent's rootLayout field, so its tag is cleared through that field
        // before setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit records a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
