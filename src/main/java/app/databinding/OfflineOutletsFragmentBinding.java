/*
 * Binds the offline outlets list to an OfflineOutletsViewModel. The outlets LiveData fills the
 * RecyclerView, the Boolean from getLoadSuccess sets the refresh layout's refreshing state, and
 * the retry action handles pull-to-refresh. An included load-error layout inside the content frame
 * shares this binding's lifecycle owner, invalidation and pending check. Changes reach
 * executeBindings as bits in mDirtyFlags, set by setViewModel, invalidateAll or onFieldChange.
 * executeBindings clears the bits under the lock, reads only what they require, applies the
 * results through BindingAdapters, and then flushes the included layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.adapters.BindingAdapters;
import app.BR;
import app.ui.binding.ErrorScrollBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.merchant.ui.viewModel.OfflineOutletsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class OfflineOutletsFragmentBinding extends OfflineOutletsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final FrameLayout contentFrame;
    private long mDirtyFlags = -1L;

    static {
        // The single include, the load-error layout, sits inside the view at slot 2 and is bound
        // at slot 4 of the six-entry array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[]{"layout_load_error"},
                new int[]{4},
                new int[]{com.briretia.core.R.layout.layout_load_error});
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id; slots 0 to 3 are located through their tags.
        sViewsWithIds.put(R.id.toolbar_container, 5);
    }

    public OfflineOutletsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OfflineOutletsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3,
                (ErrorScrollBinding) bindings[4],
                (RecyclerView) bindings[3],
                (SmartRefreshLayout) bindings[1],
                (CustomizedToolbar) bindings[5]);
        // Makes the error layout's rebinds run through this binding.
        setContainedBinding(errorLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.recyclerView.setTag(null);
        // The tags used to locate these views are cleared once the references are held.
        this.refreshLayout.setTag(null);

        setRootTag(root);
        // Ensures the first executeBindings pass applies all adapters.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without an owner, LiveData registered in the included layout would not be observed.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than ORing them. 0x10 alone is enough because every
            // mask in executeBindings contains it.
            mDirtyFlags = 0x10L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 are the LiveData registered in executeBindings. Returning true schedules a
        // rebind, and returning false leaves the binding untouched.
        switch (localFieldId) {
            case 0:
                return onChangeOutletsLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeErrorLayout((ErrorScrollBinding) object, fieldId);
            case 2:
                return onChangeLoadingLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayout(ErrorScrollBinding ErrorLayout, int fieldId) {
        // Only BR._all counts, which is how LiveData changes are reported; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOutletsLiveData(LiveData Outlets, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingLiveData(LiveData LoadingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        Boolean dataLoadingLiveDataGetValue1 = null;
        long dirtyFlags = 0;
        List dataOutletsLiveDataGetValue = null;
        Function0 dataSwipeRefreshLayoutRetryOnSwipeRefresh = null;
        boolean dataLoadingLiveDataGetValue = false;
        synchronized (this) {
            // Copying and clearing the bits under one lock lets a change that arrives during
            // binding set new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfflineOutletsViewModel data = viewModel;
        // 0x1d combines 0x10 invalidate, 0x8 view model, 0x4 loading and 0x1 outlets. For example,
        // a new loading value sets 0x4, so only the 0x1c branch runs, and the outlets list and
        // retry action are not re-read.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData dataOutletsLiveData = null;
                if (data != null) {
                    // read data.outletsLiveData
                    dataOutletsLiveData = data.getOutletsData();
                }
                // Moves the local field 0 observer to the current LiveData, or removes it when
                // there is none.
                updateLiveDataRegistration(0, dataOutletsLiveData);
                if (dataOutletsLiveData != null) {
                    // read data.outletsLiveData.value
                    dataOutletsLiveDataGetValue = (List) dataOutletsLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (data != null) {
                    // read data.retryOnSwipeRefresh
                    dataSwipeRefreshLayoutRetryOnSwipeRefresh = data.getRetryAction();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read data.loadingLiveData
                LiveData dataLoadingLiveData = null;
                if (data != null) {
                    // The refreshing state comes from getLoadSuccess, which is observed as local
                    // field 2.
                    dataLoadingLiveData = data.getLoadSuccess();
                }
                updateLiveDataRegistration(2, dataLoadingLiveData);
                if (dataLoadingLiveData != null) {
                    // read data.loadingLiveData.value
                    dataLoadingLiveDataGetValue1 = (Boolean) dataLoadingLiveData.getValue();
                }
                // A null value, or a missing view model, becomes false.
                dataLoadingLiveDataGetValue = safeUnbox(dataLoadingLiveDataGetValue1);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setItems(this.recyclerView, dataOutletsLiveDataGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Refresh is enabled only when invalidateAll's bit is set, not on data changes.
            BindingAdapters.setEnableRefresh(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setRefreshState(this.refreshLayout, dataLoadingLiveDataGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With no view model, the callback passed here is null.
            BindingAdapters.setOnRefresh(this.refreshLayout, dataSwipeRefreshLayoutRetryOnSwipeRefresh);
        }
        // The included error layout is flushed on every pass, after this binding's adapters.
        executeBindingsOn(this.errorLayout);
    }

    @Override
    public void setViewModel(OfflineOutletsViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            // 0x8 is in the 0x19, 0x18 and 0x1c masks, so a new view model re-reads outlets, retry
            // action and loading state, and re-registers both LiveData observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): outletsLiveData
        flag 1 (0x2L): ErrorLayout
        flag 2 (0x4L): loadingLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
