/*
 * Binds the voucher history list to a VoucherHistoryViewModel. The vouchers LiveData fills the
 * RecyclerView, and two Boolean LiveData values set the refresh layout's load-more and refresh
 * states. The view model's refresh and load-more actions become the pull-to-refresh and load-more
 * callbacks. Changes reach executeBindings as bits in mDirtyFlags, set by setViewModel,
 * invalidateAll and onFieldChange. executeBindings clears the bits under the lock, reads only what
 * they require and applies the results through BindingAdapters. With no included layouts,
 * invalidation and pending checks involve only this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.adapters.BindingAdapters;
import app.BR;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class VoucherHistoryFragmentBinding extends VoucherHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final FrameLayout contentFrame;
    private long mDirtyFlags = -1L;

    static {
        // Only the toolbar is reached by id. The root, refresh layout, content frame and
        // RecyclerView in slots 0 to 3 are found by tag.
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public VoucherHistoryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VoucherHistoryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each LiveData handled in onFieldChange.
        super(bindingComponent, root, 3,
                (RecyclerView) bindings[3],
                (SmartRefreshLayout) bindings[1],
                (CustomizedToolbar) bindings[4]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);

        setRootTag(root);
        // Sets 0x10, which every mask contains, so the first pass applies every adapter.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateLiveDataRegistration calls: 0 is load-more finished, 1 is
        // vouchers and 2 is refresh finished. Returning true makes the framework schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLoadMoreFinished((LiveData) object, fieldId);
            case 1:
                return onChangeVouchers((LiveData) object, fieldId);
            case 2:
                return onChangeRefreshFinished((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadMoreFinished(LiveData LoadMoreFinished, int fieldId) {
        // LiveData reports its changes as BR._all; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVouchers(LiveData Vouchers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshFinished(LiveData RefreshFinished, int fieldId) {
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
        Boolean dataLoadMoreFinishedGetValue1 = null;
        Boolean dataRefreshFinishedGetValue1 = null;
        long dirtyFlags = 0;
        Function0 dataRetryOnSwipeRefresh = null;
        List dataVouchersGetValue = null;
        boolean dataLoadMoreFinishedGetValue = false;
        boolean dataRefreshFinishedGetValue = false;
        Function0 dataLoadMore = null;
        // Copying and clearing the bits under one lock lets a change that arrives mid-pass set
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoucherHistoryViewModel data = viewModel;
        // 0x1f covers every bit, and a single LiveData change sets one of the low three bits,
        // which selects one branch. For example, a vouchers update sets 0x2, so only 0x1a matches,
        // and neither the Boolean states nor the actions are re-read.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData dataLoadMoreFinished = null;
                if (data != null) {
                    // read data.loadMoreFinished
                    dataLoadMoreFinished = data.getLoadMoreFinished();
                }
                updateLiveDataRegistration(0, dataLoadMoreFinished);
                if (dataLoadMoreFinished != null) {
                    // read data.loadMoreFinished.value
                    dataLoadMoreFinishedGetValue1 = (Boolean) dataLoadMoreFinished.getValue();
                }
                // A null value or a missing view model becomes false before it reaches
                // setLoadMoreState.
                dataLoadMoreFinishedGetValue = safeUnbox(dataLoadMoreFinishedGetValue1);
            }
            // The actions depend only on the view model, so they are re-read only when it is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                if (data != null) {
                    // read data.retryOnSwipeRefresh
                    dataRetryOnSwipeRefresh = data.getRefreshAction();
                    // read data.loadMore
                    dataLoadMore = data.getLoadMoreAction();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData dataVouchers = null;
                if (data != null) {
                    // read data.vouchers
                    dataVouchers = data.getVouchers();
                }
                // Moves the local field 1 observer to the current LiveData, and only unregisters
                // it when that is null.
                updateLiveDataRegistration(1, dataVouchers);
                if (dataVouchers != null) {
                    // read data.vouchers.value
                    dataVouchersGetValue = (List) dataVouchers.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData dataRefreshFinished = null;
                if (data != null) {
                    // read data.refreshFinished
                    dataRefreshFinished = data.getRefreshFinished();
                }
                updateLiveDataRegistration(2, dataRefreshFinished);
                if (dataRefreshFinished != null) {
                    // read data.refreshFinished.value
                    dataRefreshFinishedGetValue1 = (Boolean) dataRefreshFinished.getValue();
                }
                dataRefreshFinishedGetValue = safeUnbox(dataRefreshFinishedGetValue1);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setItems(this.recyclerView, dataVouchersGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on the invalidateAll bit, not on data changes.
            BindingAdapters.setEnableRefresh(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setLoadMoreState(this.refreshLayout, dataLoadMoreFinishedGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setRefreshState(this.refreshLayout, dataRefreshFinishedGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both callbacks are set together because they share the 0x18 condition. With no view
            // model, both receive null.
            BindingAdapters.setOnLoadMore(this.refreshLayout, dataLoadMore);
            BindingAdapters.setOnRefresh(this.refreshLayout, dataRetryOnSwipeRefresh);
        }
    }

    @Override
    public void setViewModel(VoucherHistoryViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            // 0x8 is in all four read masks, so a new view model re-reads every value and
            // re-registers all three LiveData observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): loadMoreFinished
        flag 1 (0x2L): vouchers
        flag 2 (0x4L): refreshFinished
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
