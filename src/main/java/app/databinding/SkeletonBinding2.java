/*
 * Binds a skeleton-loading layout: a top background, a back icon, a shimmer container and ten
 * rounded placeholder items under a ConstraintLayout root. The constructor maps fourteen slots and
 * passes the views on. After that only a single dirty bit is tracked, because the layout observes
 * no data and executeBindings makes no view changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.RoundedCornerView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class SkeletonBinding2 extends SkeletonBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =  null ;

    private static final SparseIntArray VIEWS_BY_ID;

    private final ConstraintLayout rootLayout;

    static {
        // These ids fill slots 1 to 13. Slot 0 is the root, kept in rootLayout.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.view_top_bg, 1);
        VIEWS_BY_ID.put(R.id.ivBack, 2);
        VIEWS_BY_ID.put(R.id.shimmer, 3);
        VIEWS_BY_ID.put(R.id.item_3, 4);
        VIEWS_BY_ID.put(R.id.item_, 5);
        VIEWS_BY_ID.put(R.id.item_8, 6);
        VIEWS_BY_ID.put(R.id.item_25, 7);
        VIEWS_BY_ID.put(R.id.item_11, 8);
        VIEWS_BY_ID.put(R.id.item_27, 9);
        VIEWS_BY_ID.put(R.id.item_26, 10);
        VIEWS_BY_ID.put(R.id.item_28, 11);
        VIEWS_BY_ID.put(R.id.item_29, 12);
        VIEWS_BY_ID.put(R.id.item_30, 13);
    }

    public SkeletonBinding2(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_BY_ID));
    }

    private SkeletonBinding2(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameters, not slot order. The ten placeholders come
        // first (slots 5, 8, 7, 10, 9, 11, 12, 4, 13, 6), then the ImageView at 2, the shimmer at
        // 3 and the plain View at 1. All ten placeholders are RoundedCornerView, so a misordered
        // index still compiles but binds the wrong view.
        super(bindingComponent, root, 0,
                (RoundedCornerView) bindings[5],
                (RoundedCornerView) bindings[8],
                (RoundedCornerView) bindings[7],
                (RoundedCornerView) bindings[10],
                (RoundedCornerView) bindings[9],
                (RoundedCornerView) bindings[11],
                (RoundedCornerView) bindings[12],
                (RoundedCornerView) bindings[4],
                (RoundedCornerView) bindings[13],
                (RoundedCornerView) bindings[6],
                (ImageView) bindings[2],
                (ShimmerFrameLayout) bindings[3],
                (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then associates this binding with
        // the root view.
        this.rootLayout.setTag(null);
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
            // Any nonzero value makes hasPendingBindings return true until executeBindings sets it
            // back to 0.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots (localFieldCount is 0), so every change report is ignored.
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
