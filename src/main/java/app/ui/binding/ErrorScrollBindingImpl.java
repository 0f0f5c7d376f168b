/*
 * Concrete scrolling error binding. It resolves five slots from the inflated layout: slot 0
 * becomes the scroll view and slots 1 to 4 hold the animation, title, content and retry button. A
 * dirty flag marks the binding pending from construction until the framework runs executeBindings,
 * which binds no variables and only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.core.R;

public class ErrorScrollBindingImpl extends ErrorScrollBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: iv_lottie_error to 1, tvTitle to 2, tvContent to 3, bt_retry to 4; the
     * scroll view at slot 0 has no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_lottie_error, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.bt_retry, 4);
    }

    public ErrorScrollBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, indexes 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ErrorScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. Slot 4 comes first as
        // btnRetry, and slot 0 becomes scrollView.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (LottieAnimationView) bindings[1]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the scroll view's tag, then setRootTag records this binding on root;
        // invalidateAll runs last, once every field is assigned.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set, replacing the all-ones initial value, so the binding reports
            // pending until executeBindings zeroes the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
