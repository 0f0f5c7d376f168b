/*
 * Binds a skeleton loading layout: a NestedScrollView root holding a shimmer container, a vertical
 * guideline and sixteen rounded placeholder views, all id-mapped with no expressions. The
 * constructor maps 19 slots, passes slots 1 to 18 to the parent and keeps the root privately. The
 * dirty flag goes from all ones to 1 on invalidateAll() and to 0 in executeBindings(), which
 * changes no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briretia.commonbiz.R;

public class ShimmerLoadingBindingImpl extends ShimmerSkeletonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the shimmer container and slot 2 the guideline. Slots 3 to 18 hold item_1 to
        // item_16, so item_n sits at slot n + 2; adding slot 0 for the root gives 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_layout, 1);
        sViewsWithIds.put(R.id.guideline_vertical_middle, 2);
        sViewsWithIds.put(R.id.item_1, 3);
        sViewsWithIds.put(R.id.item_2, 4);
        sViewsWithIds.put(R.id.item_3, 5);
        sViewsWithIds.put(R.id.item_4, 6);
        sViewsWithIds.put(R.id.item_5, 7);
        sViewsWithIds.put(R.id.item_6, 8);
        sViewsWithIds.put(R.id.item_7, 9);
        sViewsWithIds.put(R.id.item_8, 10);
        sViewsWithIds.put(R.id.item_9, 11);
        sViewsWithIds.put(R.id.item_10, 12);
        sViewsWithIds.put(R.id.item_11, 13);
        sViewsWithIds.put(R.id.item_12, 14);
        sViewsWithIds.put(R.id.item_13, 15);
        sViewsWithIds.put(R.id.item_14, 16);
        sViewsWithIds.put(R.id.item_15, 17);
        sViewsWithIds.put(R.id.item_16, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ShimmerLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ShimmerLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the items in the text order of their ids, not slot order. After item_1
        // (slot 3) come item_10 to item_16 (slots 12 to 18), then item_2 to item_9 (slots 4 to
        // 11). Adding an item means updating both the id table and this order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.briretia.core.view.RoundedCornerView) bindings[3]
            , (com.briretia.core.view.RoundedCornerView) bindings[12]
            , (com.briretia.core.view.RoundedCornerView) bindings[13]
            , (com.briretia.core.view.RoundedCornerView) bindings[14]
            , (com.briretia.core.view.RoundedCornerView) bindings[15]
            , (com.briretia.core.view.RoundedCornerView) bindings[16]
            , (com.briretia.core.view.RoundedCornerView) bindings[17]
            , (com.briretia.core.view.RoundedCornerView) bindings[18]
            , (com.briretia.core.view.RoundedCornerView) bindings[4]
            , (com.briretia.core.view.RoundedCornerView) bindings[5]
            , (com.briretia.core.view.RoundedCornerView) bindings[6]
            , (com.briretia.core.view.RoundedCornerView) bindings[7]
            , (com.briretia.core.view.RoundedCornerView) bindings[8]
            , (com.briretia.core.view.RoundedCornerView) bindings[9]
            , (com.briretia.core.view.RoundedCornerView) bindings[10]
            , (com.briretia.core.view.RoundedCornerView) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout marker tag on the root now that it is bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No field is observed (count 0), so every change notification is ignored.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
