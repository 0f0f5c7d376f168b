/*
 * Binds a layout of rounded-corner views to RoundedCornersBinding. mapBindings fills a 7-slot
 * array from six ids plus the root, and the private constructor forwards slots 1 to 6 and keeps
 * slot 0 as rootLayout. A single dirty bit records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class RoundedCornersBindingImpl extends RoundedCornersBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView4, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.rcv3, 4);
        sViewsWithIds.put(R.id.rcv4, 5);
        sViewsWithIds.put(R.id.rcv5, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RoundedCornersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RoundedCornersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass out of order: slot 1 first, then 4 and 5 for the rcv3 and
        // rcv4 views, 6 for the plain View, and finally 2 and 3 for textView2 and textView3.
        super(bindingComponent, root, 0
                , (com.briretia.core.view.RoundedCornerView) bindings[1]
                , (com.briretia.core.view.RoundedCornerView) bindings[4]
                , (com.briretia.core.view.RoundedCornerView) bindings[5]
                , (android.view.View) bindings[6]
                , (com.briretia.core.view.RoundedCornerView) bindings[2]
                , (com.briretia.core.view.RoundedCornerView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any invalidation becomes exactly 0x1. requestRebind then schedules executeBindings,
            // which sets the mask back to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so changes are never handled
        // here.
        return false;
    }

    // bit mask of pending changes
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}
