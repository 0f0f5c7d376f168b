/*
 * Binds a layout whose root is a ShimmerFrameLayout holding a vertical guideline and seven
 * RoundedCornerView items, and passes all of them to ShimmerSkeletonBinding2. Views are found once
 * into nine slots. The layout binds no data, so the binding pass only clears the dirty flag set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShimmerPlaceholderBindingImpl extends ShimmerSkeletonBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline takes slot 1 and the items slots 2 to 8; from item_5 on, the slot is one
        // more than the suffix, for example item_5 in slot 6 and item_7 in slot 8.
        sViewsWithIds.put(com.briretia.commonbiz.R.id.guideline_vertical_middle, 1);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.item_0, 2);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.item_1, 3);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.item_2, 4);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.item_3, 5);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.item_5, 6);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.item_6, 7);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.item_7, 8);
    }

    private long mDirtyFlags = -1L;
    public ShimmerPlaceholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShimmerPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: the guideline, the seven items in slot order, and
        // last the root ShimmerFrameLayout from slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.briretia.core.view.RoundedCornerView) bindings[2]
            , (com.briretia.core.view.RoundedCornerView) bindings[3]
            , (com.briretia.core.view.RoundedCornerView) bindings[4]
            , (com.briretia.core.view.RoundedCornerView) bindings[5]
            , (com.briretia.core.view.RoundedCornerView) bindings[6]
            , (com.briretia.core.view.RoundedCornerView) bindings[7]
            , (com.briretia.core.view.RoundedCornerView) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // The superclass stores the root as shimmerLayout, so its tag is cleared through that
        // field.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
