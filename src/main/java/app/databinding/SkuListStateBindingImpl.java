/*
 * Concrete binding for the SKU list screen that joins four included layouts into one parent
 * binding. The static include table tells mapBindings to put the included bindings in slots 2 to
 * 5, under the FrameLayout in slot 1. The constructor then adopts each child with
 * setContainedBinding. invalidateAll, setLifecycleOwner and executeBindings forward to all four
 * children, and hasPendingBindings asks each child in turn, so the children update together with
 * the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import com.briretia.commonbiz.R;

public class SkuListStateBindingImpl extends SkuListStateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in all: 0 is the refresh layout at the root, 1 the FrameLayout holding the
        // includes, and 2 to 5 the included bindings. The slots are listed in the same order as
        // the layout names and R.layout values.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Example: the second entry, layout_error_sku, gets slot 3, which the constructor casts to
        // SecondaryActionButtonBinding and stores as errorSkuBinding.
        sIncludes.setIncludes(1,
            new String[] {"fragment_new_sku_list_skeleton_screen", "layout_error_sku", "layout_empty_sku", "fragment_new_sku_list_state_normal"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.fragment_new_sku_list_skeleton_screen, R.layout.layout_error_sku,
                R.layout.layout_empty_sku, R.layout.fragment_new_sku_list_state_normal});
        sViewsWithIds = null;
    }
    private final FrameLayout container;
    private long mDirtyFlags = -1L;

    public SkuListStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SkuListStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count of 4 matches the four local slots handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (IconTextBinding2) bindings[4]
            , (SecondaryActionButtonBinding) bindings[3]
            , (ListBinding) bindings[5]
            , (ShimmerSkeletonBinding) bindings[2]
            );
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        this.refreshLayout.setTag(null);
        // setContainedBinding makes this binding the parent of each child. A rebind request from a
        // child is then passed up and served by this binding's pass.
        setContainedBinding(this.emptySkuBinding);
        setContainedBinding(this.errorSkuBinding);
        setContainedBinding(this.stateNormalBinding);
        setContainedBinding(this.skeletonScreenBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each child is asked in turn. The first child with
        // pending work ends the check with true.
        if (this.skeletonScreenBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorSkuBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptySkuBinding.hasPendingBindings()) {
            return true;
        }
        if (this.stateNormalBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 replaces any per-child bits 0x1 to 0x8. The children are invalidated
            // before the single requestRebind, so the parent's next pass covers all of them.
            mDirtyFlags = 16L;
        }
        this.skeletonScreenBinding.invalidateAll();
        this.errorSkuBinding.invalidateAll();
        this.emptySkuBinding.invalidateAll();
        this.stateNormalBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot to child: 0 empty, 1 error, 2 skeleton, 3 normal state. Any other slot
        // returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeEmptySku((IconTextBinding2) object, fieldId);
        case 1 :
            return onChangeErrorSku((SecondaryActionButtonBinding) object, fieldId);
        case 2 :
            return onChangeSkeleton((ShimmerSkeletonBinding) object, fieldId);
        case 3 :
            return onChangeStateNormal((ListBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 and returns true only when fieldId equals BR._all. Any other fieldId is
     * ignored. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeEmptySku(IconTextBinding2 EmptySku, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorSku(SecondaryActionButtonBinding ErrorSku, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSkeleton(ShimmerSkeletonBinding Skeleton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateNormal(ListBinding StateNormal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as the parent, so LiveData that a child observes follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.skeletonScreenBinding.setLifecycleOwner(lifecycleOwner);
        this.errorSkuBinding.setLifecycleOwner(lifecycleOwner);
        this.emptySkuBinding.setLifecycleOwner(lifecycleOwner);
        this.stateNormalBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are cleared without being read, so every pass calls executeBindingsOn for
        // all four children, whichever bits were set.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // run the bindings of the included layouts
        executeBindingsOn(skeletonScreenBinding);
        executeBindingsOn(errorSkuBinding);
        executeBindingsOn(emptySkuBinding);
        executeBindingsOn(stateNormalBinding);
    }

}
