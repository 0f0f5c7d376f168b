/*
 * Binds a web view layout with a loading bar and an error panel, none of which carry data
 * expressions. Construction maps nine slots, passes them to LoadingWebBinding, clears the root's
 * tag and marks the binding dirty. Each binding pass only resets mDirtyFlags, which
 * hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.commonbiz.R;

import wendu.dsbridge.DWebView;

public class WebErrorBindingImpl extends LoadingWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // The map is built through a local and then assigned, and both names refer to one map, so
        // every put below fills the static field.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.errorView, 3);
        sViewsWithIds.put(R.id.iv_lottie_error, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.bt_retry, 7);
        sViewsWithIds.put(R.id.view_handler, 8);
    }

    public WebErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WebErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at index 0 goes to the parent as space5, so no separate root field is
        // kept. Arguments follow the parent's parameter order, not index order.
        super(bindingComponent, root, 0, (Button) bindings[7], (ConstraintLayout) bindings[3], (LottieAnimationView) bindings[4], (ProgressBar) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[5], (View) bindings[8], (DWebView) bindings[1]);
        // All bits stay set until invalidateAll() below replaces them with 1; hasPendingBindings
        // is true either way.
        this.mDirtyFlags = -1;
        // Clears the root's tag through the superclass field the root was assigned to.
        this.space5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to clear the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings() returning true until executeBindings() clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means nothing is observed, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
