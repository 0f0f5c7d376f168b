/*
 * Binds a web page layout with a title, action and order-history icons, a progress bar and a
 * StyleWebView, and hosts an included load-error layout in its content frame. It sets no values on
 * its own views. executeBindings only clears the dirty bits and flushes the included error
 * binding, which also receives this binding's lifecycle owner, invalidation and pending check.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import app.ui.binding.ErrorScrollBinding;

import com.briretia.commonbiz.R;
import com.briretia.paylater.moudle.stylewebview.StyleWebView;

public class OrderHistoryWebPageBinding extends StyleWebPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final FrameLayout contentFrame;
    private long mDirtyFlags = -1L;

    static {
        // The load-error layout is included inside the view at slot 1 and bound at slot 2 of a
        // nine-entry array. Slots 3 to 8 are reached by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_load_error"},
                new int[]{2},
                new int[]{com.briretia.core.R.layout.layout_load_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.caction, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.order_history, 5);
        sViewsWithIds.put(R.id.order_history_dot, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.web_view, 8);
    }

    public OrderHistoryWebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OrderHistoryWebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the error layout at id 0. The arguments follow
        // StyleWebPageBinding's parameter order rather than slot order.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (ErrorScrollBinding) bindings[2]
                , (ImageView) bindings[5]
                , (View) bindings[6]
                , (ProgressBar) bindings[7]
                , (TextView) bindings[4]
                , (StyleWebView) bindings[8]
        );
        // Makes the error layout's rebinds go through this binding.
        setContainedBinding(this.errorLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        // Slots 0 and 1 were found by tag, and the tag is cleared once each view is captured.
        this.contentFrame.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that LiveData in the error layout is observed on the same
        // lifecycle.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to 0x2 and invalidates the child too, so both report pending
            // bindings until the next pass.
            mDirtyFlags = 0x2L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayout((ErrorScrollBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayout(ErrorScrollBinding ErrorLayout, int fieldId) {
        // A whole-object change (BR._all) sets bit 0x1. The bit keeps hasPendingBindings true, but
        // executeBindings reads no bits, so it selects no extra work.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child is flushed on every pass, whichever bits were set.
        executeBindingsOn(this.errorLayout);
    }
    /* flag mapping
        flag 0 (0x1L): ErrorLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
