/*
 * Keeps one dirty flag for the redirect dialog's layout. The flag starts at -1, and invalidateAll
 * in the constructor sets it to 1 and requests a rebind. executeBindings clears it, which is the
 * only work a rebind does.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for dialog_redirecting_to_selection: the root alone, with no id-mapped children and no
 * variables.
 */
public class DialogRedirectingToSelectionBindingImpl extends DialogRedirectingToSelectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public DialogRedirectingToSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A one-slot array holds just the root, because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DialogRedirectingToSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared first, and then setRootTag links the root to this binding.
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
