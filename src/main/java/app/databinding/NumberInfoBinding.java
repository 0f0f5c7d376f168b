/*
 * Binds a small layout with a number text and an extra info text under a LinearLayout root.
 * mapBindings fills three slots, and NumberInfoBindingBase keeps all of them, the root included.
 * The dirty flag is set by invalidateAll() and cleared by executeBindings() without writing any
 * view.
 */
package app.databinding;

import android.view.View;

public class NumberInfoBinding extends NumberInfoBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tv_number goes to slot 1 (tvNumber) and tv_other_info to slot 2 (tvOtherInfo); slot 0 is
        // the root.
        sViewsWithIds.put(com.briretia.commonbiz.R.id.tv_number, 1);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.tv_other_info, 2);
    }

    public NumberInfoBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NumberInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the root first, so the arguments run through slots 0, 1 and 2 in order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x1, so hasPendingBindings() returns true until the next executeBindings() call.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning false for every id tells the caller the variable was not taken; nothing is stored
     * or flagged.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // This layout declares no variables.
        return false;
    }

    /**
     * No observed fields exist, so field changes are always ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
