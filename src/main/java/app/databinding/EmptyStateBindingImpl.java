/*
 * Concrete binding for an empty-state layout: a NestedScrollView root holding an image and a text
 * view, exposed through IconTextBinding2. The public constructor has mapBindings fill a three-slot
 * array by view id. The private one casts slots 1 and 2 into the parent's fields and keeps slot 0,
 * the scroll root, itself. Nothing is bound by expression, so the dirty flag is the only state a
 * rebind touches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.briretia.commonbiz.R;

public class EmptyStateBindingImpl extends IconTextBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 1 and 2; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.tvEmpty, 2);
    }
    private long mDirtyFlags = -1L;
    /**
     * Kept only so its tag can be cleared in the constructor.
     */
    private final NestedScrollView rootScrollNestedScroll0;

    public EmptyStateBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root) {
        // The 3 is the root plus imageView and tvEmpty.
        this(androidxDatabindingComponent, root, mapBindings(androidxDatabindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmptyStateBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root, Object[] bindings) {
        super(androidxDatabindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootScrollNestedScroll0 = (NestedScrollView) bindings[0];
        // Clears the root's locating tag so that setRootTag can tie the scroll view to this
        // binding.
        this.rootScrollNestedScroll0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that guards every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this is never a reason to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is what makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
