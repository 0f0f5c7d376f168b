/*
 * Binds a web view screen under a ConstraintLayout root. It holds a top bar container and bar, a
 * DWebView and a progress bar. It also holds an error view with a Lottie animation, a title, a
 * content text and a retry button. mapBindings fills ten slots, and WebViewBindingBase keeps every
 * one of them, the root included. There are no variables or observed fields, so the dirty flag set
 * by invalidateAll() and cleared by executeBindings() writes no views.
 */
package app.databinding;

import android.view.View;

public class WebViewBinding2 extends WebViewBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids take slots 1 to 9 in this order. Slot 0 is the root, which gives the count of 10
        // passed to mapBindings.
        sViewsWithIds.put(com.briretia.commonbiz.R.id.view_top_bar_container, 1);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.view_top_bar, 2);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.webView, 3);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.progress_bar, 4);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.errorView, 5);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.iv_lottie_error, 6);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.tvTitle, 7);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.tvContent, 8);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.bt_retry, 9);
    }

    public WebViewBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameters, which run in alphabetical order of field name
        // rather than by slot. bindings[9] (bt_retry) comes first, bindings[0] (the root) fifth
        // and bindings[3] (webView) last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (wendu.dsbridge.DWebView) bindings[3]
            );
        // rootLayout comes from the base class and is the view in slot 0, the root. Its mapping
        // tag is cleared before root is tagged with this binding.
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
