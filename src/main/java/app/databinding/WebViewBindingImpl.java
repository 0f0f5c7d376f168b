/*
 * Binds a web container layout of eleven id'd views, among them a toolbar, a progress area and
 * load-state frames, with no data expressions. Construction maps twelve slots, passes them to
 * DefaultWebContainerBinding, clears a tag and marks the binding dirty. Each binding pass only
 * resets mDirtyFlags, and hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.paylater.widget.webview.ui.view.ObservableWebView;

public class WebViewBindingImpl extends DefaultWebContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // The map is built through a local and then assigned, so the puts made through either name
        // fill one static map.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_logo, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.ctitle, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.progress_container, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.webView, 9);
        sViewsWithIds.put(R.id.load_state_loading, 10);
        sViewsWithIds.put(R.id.load_state_error, 11);
    }

    public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, then the eleven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 3 comes second,
        // and the load-state slots go in as 11 then 10. Each slot's cast must match its view's
        // class, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (FrameLayout) bindings[8], (TextView) bindings[4], (View) bindings[5], (FrameLayout) bindings[11], (FrameLayout) bindings[10], (ProgressBar) bindings[7], (FrameLayout) bindings[6], (Toolbar) bindings[2], (ImageView) bindings[1], (ObservableWebView) bindings[9]);
        // All bits stay set until invalidateAll() below replaces them with 1.
        this.mDirtyFlags = -1;
        // Clears the tag on the superclass's rootLayout view before the root tag is set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Stays nonzero until executeBindings() runs, so hasPendingBindings() reports pending work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
