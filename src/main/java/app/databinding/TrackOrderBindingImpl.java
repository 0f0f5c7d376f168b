/*
 * Binds a track order layout to a TrackOrderViewModel by feeding a list LiveData from the view
 * model to the orderItemList RecyclerView through BindingAdapters.setItems. Three dirty bits drive
 * rebinding: 0x1 when the observed LiveData changes, 0x2 when setViewModel installs a view model,
 * and 0x4 for a full invalidation. executeBindings takes a snapshot of the flags, re-registers the
 * LiveData as observed field 0 and pushes its current value to the list. All other views are only
 * located, not bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.briretia.commonbiz.R;
import com.briretia.paylater.moudle.order.ui.viewmodel.TrackOrderViewModel;

import java.util.List;

import app.databinding.adapters.BindingAdapters;
import app.BR;

public class TrackOrderBindingImpl extends TrackOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 0 is the root and slot 1 is orderItemList, which has no
        // entry in this table but is still cast from slot 1. That makes 11 entries in total.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.tvSafetyTip, 4);
        sViewsWithIds.put(R.id.tvTerms, 5);
        sViewsWithIds.put(R.id.tvOR, 6);
        sViewsWithIds.put(R.id.lineLeft, 7);
        sViewsWithIds.put(R.id.lineRight, 8);
        sViewsWithIds.put(R.id.tvAddOrder, 9);
        sViewsWithIds.put(R.id.groupAddOrder, 10);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public TrackOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TrackOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, for the view model's LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.orderItemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x4, which the 0x7 mask covers, so the first pass
                // reads the view model even if nothing has changed.
                mDirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0 :
                return onHasTrackingChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onHasTrackingChanged(androidx.lifecycle.LiveData ViewModelHasTracking, int fieldId) {
        // Only a BR._all notification marks the list dirty (0x1) and returns true, which asks for
        // a rebind. Any other field id reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TrackOrderViewModel ViewModel) {
        // The view model is stored before bit 0x2 is set, so the pass scheduled by requestRebind
        // reads the new one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // this pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData androidxLifecycleLiveDataListOrderItemInfoEntityViewModelHasTracking = null;
        List ViewModelHasTrackingGetValueGet = null;
        TrackOrderViewModel viewModel = mViewModel;

        // Example: after setViewModel the snapshot is 0x2, and 0x2 & 0x7 = 2, so this block runs.
        // A null view model leaves the LiveData null, which clears the registration and sends a
        // null list.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderItems
                    androidxLifecycleLiveDataListOrderItemInfoEntityViewModelHasTracking = viewModel.getEmailAuthCategories();
                }

                updateLiveDataRegistration(0, androidxLifecycleLiveDataListOrderItemInfoEntityViewModelHasTracking);


                if (androidxLifecycleLiveDataListOrderItemInfoEntityViewModelHasTracking != null) {
                    // read viewModel.orderItems.getValue()
                    ViewModelHasTrackingGetValueGet = (List) androidxLifecycleLiveDataListOrderItemInfoEntityViewModelHasTracking.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The list may also be null when the LiveData holds no value yet.
            BindingAdapters.setItems(this.orderItemList, ViewModelHasTrackingGetValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
