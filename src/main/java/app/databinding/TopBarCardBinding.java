/*
 * Binds a top bar card under a ConstraintLayout root: a bar view, an icon, title and content
 * texts, a divider line and a use now button. It has no variables or observed fields. mapBindings
 * fills seven slots; six go to TopBarCardBindingBase and slot 0 stays here as rootLayout.
 * invalidateAll() marks a flag that executeBindings() clears without writing any view.
 */
package app.databinding;

import android.view.View;

public class TopBarCardBinding extends TopBarCardBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 6 are view_top_bar, iv_icon, tv_title, tv_content, view_line1 and
        // btn_use_now. With the root in slot 0, that makes the count of 7 below.
        sViewsWithIds.put(com.briretia.commonbiz.R.id.view_top_bar, 1);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.iv_icon, 2);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.tv_title, 3);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.tv_content, 4);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.view_line1, 5);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.btn_use_now, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TopBarCardBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TopBarCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so btn_use_now in slot 6 comes first and
        // view_top_bar in slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            );
        // The cast expects the layout's root view to be a ConstraintLayout; any other root type
        // throws ClassCastException here.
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
