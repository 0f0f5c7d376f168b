/*
 * Concrete progress binding. It resolves two slots from the inflated layout, with the scroll view
 * at 0 and the animation at 1. It keeps one dirty flag that holds the binding pending until
 * executeBindings clears it, and there are no variables or observed fields to bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.core.R;

public class ProgressBindingImpl extends ProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the animation needs a table entry; the scroll view at slot 0 is resolved without
        // one.
        sViewsWithIds.put(R.id.progress, 1);
    }

    public ProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, indexes 0 and 1, matching the two casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[0]
                , (LottieAnimationView) bindings[1]
        );
        // Clears the scroll view's tag, then setRootTag attaches this binding to root;
        // invalidateAll follows so the fields exist first.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 replaces the all-ones start value; the flag stays nonzero, and the
            // binding pending, until executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind; afterward hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
