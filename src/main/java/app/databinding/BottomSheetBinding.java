/*
 * Resolves a sheet layout into a thirteen-slot array and hands the views to the parent
 * constructor. It then tracks whether a rebind is pending with a single dirty bit. The public
 * constructor calls mapBindings, and the private one receives the array, clears a view tag,
 * registers itself on the root view and calls invalidateAll. invalidateAll sets bit 0x1 and
 * schedules a pass, and executeBindings only resets the flag because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a sheet layout with twelve views besides the root. No local fields are declared, so
 * onFieldChange always returns false.
 */
public class BottomSheetBinding extends CashbackDetailSheetBinding {
    
    /**
     * Null means no included layouts, so mapBindings resolves views only by tag and by the ids
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    
    static {
        // Each id maps to a slot in the bindings array. Slot 0 belongs to the root, so the ids
        // take 1 to 12.
        viewIds = new SparseIntArray();
        viewIds.put(com.briretia.commonbiz.R.id.view_top_bar, 1);
        viewIds.put(com.briretia.commonbiz.R.id.tvSheetTitle, 2);
        viewIds.put(com.briretia.commonbiz.R.id.scrollContainer, 3);
        viewIds.put(com.briretia.commonbiz.R.id.contentContainer, 4);
        viewIds.put(com.briretia.commonbiz.R.id.tvHeadline, 5);
        viewIds.put(com.briretia.commonbiz.R.id.tvHighlight, 6);
        viewIds.put(com.briretia.commonbiz.R.id.tvTimelineTitle, 7);
        viewIds.put(com.briretia.commonbiz.R.id.rvTimeline, 8);
        viewIds.put(com.briretia.commonbiz.R.id.tvDetailTitle, 9);
        viewIds.put(com.briretia.commonbiz.R.id.tvDetailDescription, 10);
        viewIds.put(com.briretia.commonbiz.R.id.flBottomLayout, 11);
        viewIds.put(com.briretia.commonbiz.R.id.btnPrimary, 12);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public BottomSheetBinding(DataBindingComponent bindingComponent, View view) {
        // 13 is one more than the highest slot in viewIds. A new id needs a slot below this count
        // and a matching cast in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includes, viewIds));
    }
    private BottomSheetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the view at slot 12 (the
        // btnPrimary id) comes first and the root at slot 0 second. If a slot number changes in
        // viewIds, it must change here too, or the cast fails or picks the wrong view.
        super(bindingComponent, view, 0
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[11]
            , (RecyclerView) bindings[8]
            , (NestedScrollView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[1]
            );
        // initialize components
        this.headerLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        // Replaces the all-ones initial flag with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses because it has no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Nothing is bound here. Resetting to 0 is what lets hasPendingBindings report false after the
     * scheduled pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
