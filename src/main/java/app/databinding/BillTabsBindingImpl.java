/*
 * Binds the tab pager layout to the view fields of TabPagerBaseBinding. The constructor collects
 * the inflated tree once into a ten-slot array, hands the slots to the superclass, and registers
 * the included load-error layout as its only observed child. The layout has no expressions of its
 * own, so the dirty flags only record whether that child changed or a full invalidation is due,
 * and executeBindings just forwards to the child. Every read and write of mDirtyFlags is
 * synchronized on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.briretia.commonbiz.R;

import app.BR;

public class BillTabsBindingImpl extends TabPagerBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // The array has ten slots: slot 0 is the root, slot 1 the included layout and slots 2 to 9
        // the id-mapped views. The include entry tells mapBindings to bind the item_load_error
        // layout found under the root (index 0) and store its binding in slot 1.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0, new String[] {"item_load_error"}, new int[] {1}, new int[] {R.layout.item_load_error});
        viewIds = new SparseIntArray();
        // Views with these ids land in the given slots, and the numbers must match the casts in
        // the private constructor; for example, tab_bills_title goes to slot 2 and is passed as
        // the TextView.
        viewIds.put(R.id.tab_bills_title, 2);
        viewIds.put(R.id.split_line_title, 3);
        viewIds.put(R.id.frame_bill_title, 4);
        viewIds.put(R.id.frame_bill_indicator_line, 5);
        viewIds.put(R.id.frame_bill_indicator, 6);
        viewIds.put(R.id.bill_content_space, 7);
        viewIds.put(R.id.bill_content, 8);
        viewIds.put(R.id.bill_content_load, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BillTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the whole array before the private constructor runs, so every slot
        // cast there reads an already located view or binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    private BillTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included binding, reported as
        // local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (ErrorStateBinding2) bindings[1]
            , (android.view.View) bindings[9]
            , (androidx.legacy.widget.Space) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the lookup tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.loadingLayout);
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones start value with just the
                // invalidate-all bit (flag 1).
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the included layout.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding's executeBindings
        // is what drives the child's pass.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows the same
        // lifecycle.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemLoadErrorBinding((ErrorStateBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets flag 0 and asks for a rebind; a change to a single
     * property id returns false.
     */
    private boolean onChangeItemLoadErrorBinding(ErrorStateBinding2 ItemLoadErrorBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both flags are simply cleared, since none of this layout's own views depend on them;
            // the only work is the child's pass.
            mDirtyFlags = 0;
        }
        // run pending bindings of the included layout
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemLoadError
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
