/*
 * Binds the bills list screen to a BillsViewModel. The orders LiveData fills the RecyclerView, the
 * loading LiveData sets the refresh layout's refreshing state, and the view model's retry action
 * is used for pull-to-refresh. The constructor captures views through mapBindings and marks
 * everything dirty. Later changes set bits in mDirtyFlags, either through setViewModel or through
 * onFieldChange when an observed LiveData fires. executeBindings takes and clears those bits under
 * the lock, reads only the values whose bits are set, applies them through BindingAdapters, and
 * then flushes the two included layouts, which also share this binding's lifecycle owner,
 * invalidation and pending check.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import com.briretia.paylater.moudle.main.ui.viewModel.BillsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class BillsFragmentBinding extends BillsListBinding {

    /**
     * Two layouts are included inside the view at slot 2: the empty placeholder bound at slot 4
     * and the load-error view at slot 5. The size 8 matches the bindings array passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views reached by id rather than by tag: the
     * overdue hint goes to slot 6 and the pay button to slot 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final FrameLayout contentFrame;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with the single
     * 0x20 bit before any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[]{"layout_bills_empty", "layout_load_error"},
                new int[]{4, 5},
                new int[]{R.layout.layout_bills_empty, com.briretia.core.R.layout.layout_load_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overdue_hint_layout, 6);
        sViewsWithIds.put(R.id.check_pay, 7);
    }

    public BillsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 sizes the array that mapBindings fills by walking root, and each index must
        // match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BillsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields that can be observed, matching the four cases in
        // onFieldChange.
        super(bindingComponent, root, 4,
                (RecyclerView) bindings[3],
                (Button) bindings[7],
                (EmptyStateBinding2) bindings[4],
                (ErrorScrollBinding) bindings[5],
                (LinearLayout) bindings[6],
                (SmartRefreshLayout) bindings[1]);
        // Slots 0 to 3 are not listed in sViewsWithIds, so mapBindings found these views by their
        // tags, and each tag is cleared once the view is captured.
        this.billsOrdersRv.setTag(null);
        // Registers each included binding under this one, so their rebinds are scheduled through
        // this binding instead of on their own.
        setContainedBinding(placeholder);
        setContainedBinding(networkError);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.refreshLayout.setTag(null);

        setRootTag(root);
        // Sets the 0x20 bit so the first executeBindings applies every adapter, including the
        // one-time setEnableRefresh.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registered by a binding is only observed while a lifecycle owner is set, so
        // both included layouts get the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        placeholder.setLifecycleOwner(lifecycleOwner);
        networkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then asks each included binding, so
        // a pending change anywhere in the tree reports true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        if (networkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: earlier bits are replaced by 0x20, and every mask
            // in executeBindings contains 0x20, so all values are re-read.
            mDirtyFlags = 0x20L;
        }
        placeholder.invalidateAll();
        networkError.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 and 2 are the ones executeBindings registers for the orders and loading LiveData.
        // Returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSummaryView((EmptyStateBinding2) object, fieldId);
            case 1:
                return onChangeOrders((LiveData) object, fieldId);
            case 2:
                return onChangeLoadingFlag((LiveData) object, fieldId);
            case 3:
                return onChangeErrorLayout((ErrorScrollBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSummaryView(EmptyStateBinding2 SummaryView, int fieldId) {
        // LiveData changes arrive with BR._all. Any other field id is ignored and returns false,
        // so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrders(LiveData Orders, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(LiveData LoadingFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorLayout(ErrorScrollBinding ErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        Boolean dataLoadingFlagGetValue = null;
        boolean dataLoadingFlagUnboxed = false;
        long dirtyFlags = 0;
        List dataOrdersListGetValue = null;
        Function0 dataSwipeRefreshLayoutRetryOnSwipeRefresh = null;
        // Copying and clearing the bits together under the lock means a change that arrives during
        // binding sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillsViewModel data = viewModel;
        // 0x36 is the union of the masks below: 0x20 invalidate, 0x10 view model, 0x4 loading and
        // 0x2 orders. For example, an orders update sets only 0x2, so the 0x32 branch re-reads the
        // list while the 0x30 and 0x34 branches are skipped.
        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (data != null) {
                    // read data.retryOnSwipeRefresh
                    dataSwipeRefreshLayoutRetryOnSwipeRefresh = data.getRetryAction();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData dataOrdersList = null;
                if (data != null) {
                    // read data.orders
                    dataOrdersList = data.getOrders();
                }
                // Moves the local field 1 observer to whatever LiveData the view model now
                // returns. Passing null, when there is no view model, only unregisters it.
                updateLiveDataRegistration(1, dataOrdersList);
                if (dataOrdersList != null) {
                    // read data.orders.value
                    dataOrdersListGetValue = (List) dataOrdersList.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData dataLoadingFlag = null;
                if (data != null) {
                    // read data.loadingFlag
                    dataLoadingFlag = data.getLoading();
                }
                updateLiveDataRegistration(2, dataLoadingFlag);
                if (dataLoadingFlag != null) {
                    // read data.loadingFlag.value
                    dataLoadingFlagGetValue = (Boolean) dataLoadingFlag.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value passes false to setRefreshState.
                dataLoadingFlagUnboxed = safeUnbox(dataLoadingFlagGetValue);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // setItems is still called, with null, when the view model or its value is absent.
            BindingAdapters.setItems(this.billsOrdersRv, dataOrdersListGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only when invalidateAll's 0x20 bit is set, not on ordinary data changes.
            BindingAdapters.setEnableRefresh(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setRefreshState(this.refreshLayout, dataLoadingFlagUnboxed);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setOnRefresh(this.refreshLayout, dataSwipeRefreshLayoutRetryOnSwipeRefresh);
        }
        // The included layouts are flushed last, after this binding's own adapters, on every pass.
        executeBindingsOn(this.placeholder);
        executeBindingsOn(this.networkError);
    }

    @Override
    public void setViewModel(BillsViewModel variable) {
        // Sets 0x10, which all three read masks include, so a new view model re-reads orders,
        // loading state and retry action. requestRebind then schedules executeBindings.
        this.viewModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.billsViewModel);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): summaryView
        flag 1 (0x2L): orders
        flag 2 (0x4L): loadingFlag
        flag 3 (0x8L): ErrorLayout
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
