/*
 * Maps an empty-state layout rooted at a NestedScrollView onto BaseEmptyStateBinding, passing a
 * Lottie animation, three TextViews and the root. mapBindings fills five slots: slot 0 is the
 * root, and viewsWithIds places the other views at slots 1 to 4. The private constructor casts the
 * slots in the order the superclass expects, which is not slot order. Nothing is bound from data,
 * so the dirty flag only records a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.commonbiz.R;

public class EmptyBillBinding extends BaseEmptyStateBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        viewsWithIds.put(R.id.emptyText2, 1);
        viewsWithIds.put(R.id.emptyText, 2);
        viewsWithIds.put(R.id.emptyImage, 3);
        viewsWithIds.put(R.id.check_bill_history, 4);
    }

    public EmptyBillBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private EmptyBillBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[4], (LottieAnimationView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (NestedScrollView) bindings[0]);
        this.dirtyFlags = -1;
        this.scrollView.setTag((Object) null);
        setRootTag(view);
        // Schedules the first pass through executeBindings; that pass does no binding work and
        // only clears the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
