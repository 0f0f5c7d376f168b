/*
 * Connects a shimmer placeholder layout of eight rounded-corner item views to the fields of
 * ShimmerPlaceholderBaseBinding. mapBindings fills a nine-slot array: the shimmer container is the
 * root at slot 0, and the items take slots 1 to 8 through the id map. The private constructor then
 * casts each slot into the superclass. With no expressions and no includes, the single dirty flag
 * only records that a pass is due, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.briretia.commonbiz.R;

public class ShimmerItemsBindingImpl extends ShimmerPlaceholderBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item_1, 1);
        viewIds.put(R.id.item_2, 2);
        viewIds.put(R.id.item_3, 3);
        viewIds.put(R.id.item_4, 4);
        viewIds.put(R.id.item_5, 5);
        viewIds.put(R.id.item_6, 6);
        viewIds.put(R.id.item_7, 7);
        viewIds.put(R.id.item_8, 8);
    }

    public ShimmerItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private ShimmerItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The shimmer container is passed last even though it sits in slot 0, because the
        // superclass constructor takes it after the eight items.
        super(bindingComponent, root, 0
            , (com.briretia.core.view.RoundedCornerView) bindings[1]
            , (com.briretia.core.view.RoundedCornerView) bindings[2]
            , (com.briretia.core.view.RoundedCornerView) bindings[3]
            , (com.briretia.core.view.RoundedCornerView) bindings[4]
            , (com.briretia.core.view.RoundedCornerView) bindings[5]
            , (com.briretia.core.view.RoundedCornerView) bindings[6]
            , (com.briretia.core.view.RoundedCornerView) bindings[7]
            , (com.briretia.core.view.RoundedCornerView) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // The root here is the named shimmerLayout field, so its lookup tag is cleared through
        // that field instead of a separate root field.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
