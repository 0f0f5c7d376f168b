/*
 * Binds a search loading skeleton: a ShimmerFrameLayout root holding a LinearLayout that includes
 * the same skeleton item layout twelve times, plus one id-mapped image. mapBindings fills fifteen
 * slots: root 0, LinearLayout 1, the twelve included bindings 2 to 13 and the image 14. Each
 * included binding is linked as contained, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each fan out to all twelve, so the rows are invalidated,
 * checked and rebound together with this binding, which has no expressions or observed fields of
 * its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briretia.commonbiz.R;

public class SkeletonSearchBindingImpl extends ShimmerCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_ID_MAP;
    static {
        // Slot 1, the LinearLayout, is the parent of all twelve includes; each include gets its
        // own slot from 2 to 13 while sharing one layout resource.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(1, 
            new String[] {"layout_skeleton_loading_search_item", "layout_skeleton_loading_search_item", "layout_skeleton_loading_search_item", "layout_skeleton_loading_search_item", "layout_skeleton_loading_search_item", "layout_skeleton_loading_search_item", "layout_skeleton_loading_search_item", "layout_skeleton_loading_search_item", "layout_skeleton_loading_search_item", "layout_skeleton_loading_search_item", "layout_skeleton_loading_search_item", "layout_skeleton_loading_search_item"},
            new int[] {2,3,4,5,6,7,8,9,10,11,12,13},
            new int[] {R.layout.layout_skeleton_loading_search_item,
                R.layout.layout_skeleton_loading_search_item,
                R.layout.layout_skeleton_loading_search_item,
                R.layout.layout_skeleton_loading_search_item,
                R.layout.layout_skeleton_loading_search_item,
                R.layout.layout_skeleton_loading_search_item,
                R.layout.layout_skeleton_loading_search_item,
                R.layout.layout_skeleton_loading_search_item,
                R.layout.layout_skeleton_loading_search_item,
                R.layout.layout_skeleton_loading_search_item,
                R.layout.layout_skeleton_loading_search_item,
                R.layout.layout_skeleton_loading_search_item});
        VIEWS_ID_MAP = new SparseIntArray();
        // The only id-mapped view takes the last slot, 14, which is why the array has 15 entries.
        VIEWS_ID_MAP.put(R.id.imageView4, 14);
    }
    /**
     * Every bit is set at creation; the constructor's invalidateAll narrows this to the single
     * flag 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The item fields are named one to twelve but do not follow slot order: itemOne is slot 2,
     * itemFive to itemTwelve are slots 3 to 10, and itemTwo to itemFour are slots 11 to 13.
     */
    @NonNull
    private final RoundedCornersBinding itemOne;
    @NonNull
    private final RoundedCornersBinding itemTwo;
    @NonNull
    private final RoundedCornersBinding itemThree;
    @NonNull
    private final RoundedCornersBinding itemFour;
    @NonNull
    private final RoundedCornersBinding itemFive;
    @NonNull
    private final RoundedCornersBinding itemSix;
    @NonNull
    private final RoundedCornersBinding itemSeven;
    @NonNull
    private final RoundedCornersBinding itemEight;
    @NonNull
    private final RoundedCornersBinding itemNine;
    @NonNull
    private final RoundedCornersBinding itemTen;
    @NonNull
    private final RoundedCornersBinding itemEleven;
    @NonNull
    private final RoundedCornersBinding itemTwelve;

    public SkeletonSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_ID_MAP));
    }
    private SkeletonSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only two slots go to the parent, the image (slot 14) and the shimmer root (slot 0); the
        // LinearLayout and the includes stay private here.
        super(bindingComponent, root, 0
            , (com.briretia.core.view.RoundedCornerView) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Each include is cast from its slot and linked as a contained child of this binding; the
        // assignments follow field names, so the slots read 2, 11, 12, 13, then 3 to 10.
        this.itemOne = (RoundedCornersBinding) bindings[2];
        setContainedBinding(this.itemOne);
        this.itemTwo = (RoundedCornersBinding) bindings[11];
        setContainedBinding(this.itemTwo);
        this.itemThree = (RoundedCornersBinding) bindings[12];
        setContainedBinding(this.itemThree);
        this.itemFour = (RoundedCornersBinding) bindings[13];
        setContainedBinding(this.itemFour);
        this.itemFive = (RoundedCornersBinding) bindings[3];
        setContainedBinding(this.itemFive);
        this.itemSix = (RoundedCornersBinding) bindings[4];
        setContainedBinding(this.itemSix);
        this.itemSeven = (RoundedCornersBinding) bindings[5];
        setContainedBinding(this.itemSeven);
        this.itemEight = (RoundedCornersBinding) bindings[6];
        setContainedBinding(this.itemEight);
        this.itemNine = (RoundedCornersBinding) bindings[7];
        setContainedBinding(this.itemNine);
        this.itemTen = (RoundedCornersBinding) bindings[8];
        setContainedBinding(this.itemTen);
        this.itemEleven = (RoundedCornersBinding) bindings[9];
        setContainedBinding(this.itemEleven);
        this.itemTwelve = (RoundedCornersBinding) bindings[10];
        setContainedBinding(this.itemTwelve);
        // shimmerLayout is the parent's field, set from slot 0 by the super call, so it is the
        // root view itself.
        this.shimmerLayout.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated in slot order 2 to 13 (itemOne, itemFive to itemTwelve, itemTwo
        // to itemFour); a row left out here would not be marked dirty by this call.
        itemOne.invalidateAll();
        itemFive.invalidateAll();
        itemSix.invalidateAll();
        itemSeven.invalidateAll();
        itemEight.invalidateAll();
        itemNine.invalidateAll();
        itemTen.invalidateAll();
        itemEleven.invalidateAll();
        itemTwelve.invalidateAll();
        itemTwo.invalidateAll();
        itemThree.invalidateAll();
        itemFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first child with pending work; a false result requires this
        // binding's flag and all twelve children to be clean.
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemFive.hasPendingBindings()) {
            return true;
        }
        if (itemSix.hasPendingBindings()) {
            return true;
        }
        if (itemSeven.hasPendingBindings()) {
            return true;
        }
        if (itemEight.hasPendingBindings()) {
            return true;
        }
        if (itemNine.hasPendingBindings()) {
            return true;
        }
        if (itemTen.hasPendingBindings()) {
            return true;
        }
        if (itemEleven.hasPendingBindings()) {
            return true;
        }
        if (itemTwelve.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner set here is passed on to each child, so all twelve rows share this binding's
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        itemOne.setLifecycleOwner(lifecycleOwner);
        itemFive.setLifecycleOwner(lifecycleOwner);
        itemSix.setLifecycleOwner(lifecycleOwner);
        itemSeven.setLifecycleOwner(lifecycleOwner);
        itemEight.setLifecycleOwner(lifecycleOwner);
        itemNine.setLifecycleOwner(lifecycleOwner);
        itemTen.setLifecycleOwner(lifecycleOwner);
        itemEleven.setLifecycleOwner(lifecycleOwner);
        itemTwelve.setLifecycleOwner(lifecycleOwner);
        itemTwo.setLifecycleOwner(lifecycleOwner);
        itemThree.setLifecycleOwner(lifecycleOwner);
        itemFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so a field change is not handled here.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so an invalidation that arrives during their
            // rebinds sets the flag again and is not lost.
            mDirtyFlags = 0;
        }
        // Rebinding here consists only of the children's work: executeBindingsOn runs each
        // included binding in the same slot order as invalidateAll.
        executeBindingsOn(itemOne);
        executeBindingsOn(itemFive);
        executeBindingsOn(itemSix);
        executeBindingsOn(itemSeven);
        executeBindingsOn(itemEight);
        executeBindingsOn(itemNine);
        executeBindingsOn(itemTen);
        executeBindingsOn(itemEleven);
        executeBindingsOn(itemTwelve);
        executeBindingsOn(itemTwo);
        executeBindingsOn(itemThree);
        executeBindingsOn(itemFour);
    }
}
