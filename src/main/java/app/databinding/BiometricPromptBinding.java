/*
 * Binds the biometric prompt layout: a close button, an icon, a title, a prompt text and a confirm
 * button under a ConstraintLayout root. mapBindings fills a six-slot array. The private
 * constructor passes five slots to BiometricPromptBindingBase and keeps slot 0 itself as
 * rootLayout. invalidateAll() sets the dirty flag and executeBindings() only clears it.
 */
package app.databinding;

import android.view.View;

/**
 * Binds the biometric prompt layout. It declares no observable fields, so executeBindings() has nothing to
 * write.
 */
public class BiometricPromptBinding extends BiometricPromptBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets the index it will have in the bindings array: iv_close is 1, iv_biometics
        // 2, tv_title 3, tv_prompt 4 and bt_confirm 5.
        sViewsWithIds.put(com.briretia.commonbiz.R.id.iv_close, 1);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.iv_biometics, 2);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.tv_title, 3);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.tv_prompt, 4);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.bt_confirm, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BiometricPromptBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Six slots: index 0 for the root plus the five ids mapped above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BiometricPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot order. So
        // bindings[5] (bt_confirm) comes first as btnConfirm, and bindings[1] (iv_close) is third
        // as ivClose.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root is kept in this class rather than in the base. The cast assumes the layout's
        // root view is a ConstraintLayout.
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
     * Nothing is observed here, so a field change never triggers a rebind.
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
