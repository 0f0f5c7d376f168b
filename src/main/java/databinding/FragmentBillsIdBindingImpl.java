/*
 * Maps the inflated fragment_bills_id tree into a 22-slot array and hands the views to
 * BillsIdBinding. Slot 0 is the root frame, slot 1 the frame that holds the includes, slots 2 and
 * 3 their binding objects, and slots 4 to 21 the views found by id. The layout has no expressions
 * of its own. Binding work here is therefore bookkeeping on one dirty flag, forwarded to the
 * contained bindings headerInclude and emptyInclude.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.databinding.BaseEmptyStateBinding;
import app.databinding.BillsIdBinding;
import app.ui.binding.ErrorScrollBinding;

/**
 * Binds fragment_bills_id: the views BillsIdBinding holds, with the bills empty state and the load error layout
 * included in slot 1.
 */
public class FragmentBillsIdBindingImpl extends BillsIdBinding  {

    /**
     * Tells mapBindings that the view at slot 1 contains two includes whose bindings go to slots 2
     * and 3. The 22 is the total slot count and must equal the count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, new String[] {"layout_bills_id_empty", "layout_load_error"},
            new int[] {2, 3},
            new int[] {R.layout.layout_bills_id_empty, R.layout.layout_load_error});
        // Pairs each view id with its slot, 4 to 21, after the root, the include holder and the
        // two includes. A new id needs slot 22 and a count of 23 in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.iconImage, 6);
        sViewsWithIds.put(R.id.headerLayout, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.dateText, 10);
        sViewsWithIds.put(R.id.amountText, 11);
        sViewsWithIds.put(R.id.arrowImage, 12);
        sViewsWithIds.put(R.id.footerLayout, 13);
        sViewsWithIds.put(R.id.emptyHintText, 14);
        sViewsWithIds.put(R.id.overdueText, 15);
        sViewsWithIds.put(R.id.overdueHintText, 16);
        sViewsWithIds.put(R.id.overdueLayout, 17);
        sViewsWithIds.put(R.id.dividerTop, 18);
        sViewsWithIds.put(R.id.dividerBottom, 19);
        sViewsWithIds.put(R.id.dividerMiddle, 20);
        sViewsWithIds.put(R.id.checkPayText, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings walks root once and returns the filled array that the private constructor casts.
     * A slot whose id no view carries stays null.
     */
    public FragmentBillsIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBillsIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields. onFieldChange below handles none of them.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (SmartRefreshLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[14]
            , (BaseEmptyStateBinding) bindings[2]
            , (ErrorScrollBinding) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[17]
            , (View) bindings[18]
            , (View) bindings[19]
            , (View) bindings[20]
            , (TextView) bindings[21]
            );
        // Registering the contained bindings makes this binding their parent, so their rebinds are
        // driven from here.
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.emptyInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs after every field is set. It replaces the all-ones start value of the flag with 1
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Only the flag is reset here. The two contained bindings below do the real work.
                mDirtyFlags = 0;
        }
        executeBindingsOn(headerInclude);
        executeBindingsOn(emptyInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flag is clear, work can still be pending in either
        // contained binding.
        return headerInclude.hasPendingBindings() || emptyInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, since 1 is the only bit this binding uses.
            mDirtyFlags = 1;
        }
        headerInclude.invalidateAll();
        emptyInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        emptyInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable field is tracked, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
