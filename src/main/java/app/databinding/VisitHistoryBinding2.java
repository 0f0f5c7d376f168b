/*
 * Binds the visit history screen to a VisitHistoryViewModel. The history list goes into the
 * RecyclerView, and the loading state and retry action drive the SmartRefreshLayout, all through
 * BindingAdapters. setViewModel, invalidateAll and the observer callbacks dispatched from
 * onFieldChange record changes as bits in dirtyFlags under the object lock. requestRebind then
 * runs executeBindings, which takes and clears the bits and updates only the views whose masks
 * match. The two included layouts share the lifecycle owner, are invalidated with this binding and
 * are executed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.merchant.ui.viewModel.VisitHistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.BR;
import app.databinding.adapters.BindingAdapters;
import app.ui.binding.ErrorScrollBinding;

public class VisitHistoryBinding2 extends VisitHistoryBinding  {

    /**
     * Sized to the seven view slots; only slot 2, the content frame, hosts includes.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout container;
    private final FrameLayout contentFrame;
    /**
     * Bits: 0x1 is the history LiveData (field 0), 0x2 and 0x4 the included bindings (fields 1 and
     * 2), 0x8 the loading-state LiveData (field 3), 0x10 a new view model and 0x20 a full
     * invalidate.
     */
    private long dirtyFlags = -1L;

    static {
        // The two layouts included in slot 2 get binding slots 4 and 5; the name, slot and
        // resource arrays are read index by index.
        includes.setIncludes(2, new String[]{"layout_history_empty", "layout_load_error"}
            , new int[]{4, 5}
            , new int[]{R.layout.layout_history_empty
                , com.briretia.core.R.layout.layout_load_error});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_container, 6);
    }

    public VisitHistoryBinding2(DataBindingComponent bindingComponent, View view) {
        // Slots: 0 is the root, 1 the refresh layout, 2 the content frame, 3 the list, 4 and 5 the
        // includes, and 6 the view with id toolbar_container.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    private VisitHistoryBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Four observed local fields, ids 0 to 3, as dispatched in onFieldChange.
        super(bindingComponent, view, 4
            , (EmptyStateBaseBinding) bindings[4]
            , (ErrorScrollBinding) bindings[5]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            , (CustomizedToolbar) bindings[6]
            );
        // Links the included bindings to this one so their rebind requests are routed through it.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.refreshHeaderBinding);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.rvList.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view, then schedules the first full pass with flag 0x20.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so any LiveData they bind is observed with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.refreshHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Copy-and-clear under the lock, so a LiveData change arriving mid-pass sets a new bit and
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VisitHistoryViewModel viewModel = this.viewModel;
        boolean viewModelLoadingState = false;
        LiveData viewModelHistory = null;
        Function0 viewModelRetryAction = null;
        List viewModelHistoryE = null;
        LiveData viewModelLoadingState1 = null;
        Boolean viewModelLoadingStateE = null;

        // 0x38 covers the loading-state bit, a new view model or a full invalidate. For example,
        // after setViewModel the flags are 0x10, which matches 0x38, 0x31 and 0x30, so all three
        // inputs are read again.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState1 = viewModel.getLoadingState();
                }
                // Observer slot 3 follows the current loading LiveData, and null drops the earlier
                // observer.
                updateLiveDataRegistration(3, viewModelLoadingState1);


                // A null LiveData or value leaves the Boolean null, and safeUnbox below turns it
                // into false.
                if (viewModelLoadingState1 != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateE = (Boolean) viewModelLoadingState1.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.loadingState.getValue())
                viewModelLoadingState = ViewDataBinding.safeUnbox(viewModelLoadingStateE);
        }
        // 0x31 covers the history bit, a new view model or a full invalidate; a new history value
        // alone (0x1) reaches only this block and the setItems call.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.history
                    viewModelHistory = viewModel.getHistory();
                }
                // Slot 0 must agree with case 0 in onFieldChange, which routes changes to
                // onHistoryChanged.
                updateLiveDataRegistration(0, viewModelHistory);


                if (viewModelHistory != null) {
                    // read viewModel.history.getValue()
                    viewModelHistoryE = (List) viewModelHistory.getValue();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.retryAction
                    viewModelRetryAction = viewModel.getRetryAction();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null list, from a missing view model or an unset value, is passed on as null.
            BindingAdapters.setItems(this.rvList, viewModelHistoryE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full invalidate; 0x10 from setViewModel does not match 0x20.
            BindingAdapters.setRefreshEnabled(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.setRefreshing(this.refreshLayout, viewModelLoadingState);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            BindingAdapters.setOnRefresh(this.refreshLayout, viewModelRetryAction);
        }
        // Included bindings run on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.refreshHeaderBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in either include count as pending for this binding.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (refreshHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because 0x20 is in every mask tested, which makes
            // partial bits redundant.
            dirtyFlags = 0x20L;
        }
        headerBinding.invalidateAll();
        refreshHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller can tell the variable does not belong to
        // this layout.
        if (BR.viewModel == variableId) {
            setViewModel((VisitHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VisitHistoryViewModel Variable) {
        // Any earlier view model is replaced, and its LiveData observers are swapped in the next
        // executeBindings through updateLiveDataRegistration.
        this.viewModel = Variable;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Property listeners of this binding are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 3 are the LiveData registered in executeBindings, and 1 and 2 are
        // the included bindings; returning true makes the caller request a rebind.
        switch (localFieldId) {
            case 0 :
                return onHistoryChanged((LiveData) object, fieldId);
            case 1 :
                return onEmptyStateChanged((EmptyStateBaseBinding) object, fieldId);
            case 2 :
                return onLoadErrorChanged((ErrorScrollBinding) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x2, which no executeBindings mask tests, so it only marks the binding pending; the
     * pass still executes the included bindings.
     */
    private boolean onEmptyStateChanged(EmptyStateBaseBinding EmptyStateBindingclone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which no mask in executeBindings tests either.
     */
    private boolean onLoadErrorChanged(ErrorScrollBinding ErrorScrollBindingclone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all notifications mark the history bit; other field ids leave the flags alone.
     */
    private boolean onHistoryChanged(LiveData ViewModelhistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData ViewModelloadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
