/*
 * Binds a confirm dialog layout with a title, a confirm button and a cancel text under a
 * ConstraintLayout root, with no variables or observed fields. mapBindings gathers the four views.
 * The private constructor passes three of them to ConfirmDialogBindingBase and keeps the root
 * itself. invalidateAll() marks a flag that executeBindings() clears without writing any view.
 */
package app.databinding;

import android.view.View;

public class ConfirmDialogBinding extends ConfirmDialogBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index mapping: tvTitle to 1, btnConfirm to 2 and tvCancel to 3. The constructor below
        // reads those slots back as tvTitle, btnConfirm and tvCancel.
        sViewsWithIds.put(com.briretia.commonbiz.R.id.tvTitle, 1);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.btnConfirm, 2);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.tvCancel, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConfirmDialogBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is button, cancel, title, to match the base parameters; that means slots 2, 3
        // and 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
     * Nothing is observed, so a field change never triggers a rebind.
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
