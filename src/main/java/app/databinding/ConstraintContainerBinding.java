/*
 * Wraps a layout that has only its ConstraintLayout root. mapBindings is asked for one slot with
 * no id table, so bindings[0] is the root, which is kept in a private field. The parent gets no
 * views. Dirty bit 0x1 is set on construction and cleared by executeBindings, which binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintContainerBinding extends PlainBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * A null table means no view beyond the root is looked up by id.
     */
    private static final SparseIntArray viewIds = null;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // views

    private final ConstraintLayout rootLayout;


    public ConstraintContainerBinding(DataBindingComponent bindingComponent, View view) {
        // One slot, so only the root is resolved.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewIds));
    }
    private ConstraintContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent receives only the zero local-field count and no views.
        super(bindingComponent, view, 0
            );
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets 0x1 and schedules the pass that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
