/*
 * Binds an empty-state layout whose root is a NestedScrollView. The public constructor maps the
 * view tree into a four-slot array and hands the views to the parent. From then on the binding
 * tracks only a dirty flag, because it observes no data and executeBindings writes nothing to the
 * views.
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

public class EmptyStateBinding3 extends EmptyStateBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =  null ;

    private static final SparseIntArray VIEWS_BY_ID;

    static {
        // The ids fill slots 1 to 3. Slot 0 is left for the root view, which bindings[0] supplies
        // as the scroll view.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.emptyText2, 1);
        VIEWS_BY_ID.put(R.id.emptyText, 2);
        VIEWS_BY_ID.put(R.id.emptyImage, 3);
    }

    public EmptyStateBinding3(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_BY_ID));
    }

    private EmptyStateBinding3(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, so onFieldChange never has a slot to
        // report.
        super(bindingComponent, root, 0,
                (LottieAnimationView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (NestedScrollView) bindings[0]);
        // Clears the root's tag once mapping is done; setRootTag then ties the root view back to
        // this binding.
        this.scrollView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit used. executeBindings resets it to 0, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;
}
