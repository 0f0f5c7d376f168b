/*
 * Binds the bills screen layout to a BillsViewModel, putting the orders list into the RecyclerView
 * and letting the loading flag and retry action drive the SmartRefreshLayout through
 * BindingAdapters. The constructor turns the inflated tree into a 12-slot array and hands the
 * typed views to the superclass. setVariable, invalidateAll and the LiveData change callbacks
 * record what changed as bits in dirtyFlags under the object lock, then request a rebind.
 * executeBindings reads and clears those bits and updates only the views whose inputs are marked.
 * The two included layouts get the same lifecycle owner and are invalidated and executed with this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;
import com.briretia.paylater.moudle.main.ui.viewModel.BillsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.BR;
import app.databinding.adapters.BindingAdapters;
import app.ui.binding.ErrorScrollBinding;

public class BillsBinding2 extends BillsBinding  {

    /**
     * One include entry per view-array slot (12); only the view at slot 2 hosts includes, set up
     * in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);

    /**
     * Views found by id rather than by binding tag, each mapped to its fixed slot 6 to 11 in the
     * array built by mapBindings.
     */
    private static final SparseIntArray viewsWithIds;

    private final FrameLayout frame;
    /**
     * Dirty bits: 0x1 and 0x8 come from the two included bindings, 0x2 from the orders LiveData,
     * 0x4 from the loading LiveData, 0x10 from a new view model and 0x20 from invalidateAll. It
     * starts at -1 (every bit), and the constructor's invalidateAll then sets it to 0x20.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 2, the FrameLayout, hosts two included layouts whose bindings land at slots 4 and
        // 5; the name, slot and resource arrays are parallel and must stay in the same order.
        includes.setIncludes(2, new String[]{"layout_bills_empty", "layout_load_error"}
            , new int[]{4, 5}
            , new int[]{R.layout.layout_bills_empty
                , com.briretia.core.R.layout.layout_load_error});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tab_bills_title, 6);
        viewsWithIds.put(R.id.split_line_title, 7);
        viewsWithIds.put(R.id.overdue_placeholder, 8);
        viewsWithIds.put(R.id.overdue_hint_base, 9);
        viewsWithIds.put(R.id.overdue_hint_layout, 10);
        viewsWithIds.put(R.id.check_pay, 11);
    }

    public BillsBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view and returns 12 objects: slot 0 is the root, 1 to 3 are tagged
        // views, 4 and 5 are the included bindings and 6 to 11 are the views in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includes, viewsWithIds));
    }

    private BillsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, matching the cases in
        // onFieldChange; each cast must match the view type at its slot or construction throws
        // ClassCastException.
        super(bindingComponent, view, 4
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (Button) bindings[11]
            , (EmptyStateBinding2) bindings[4]
            , (ErrorScrollBinding) bindings[5]
            , (Space) bindings[9]
            , (LinearLayout) bindings[10]
            , (Space) bindings[8]
            , (View) bindings[7]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.rvBills.setTag(null);
        // Links each included binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.emptyBinding);
        this.frame = (FrameLayout) bindings[2];
        this.frame.setTag(null);
        this.refreshLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view.
        // invalidateAll then schedules the first full pass with flag 0x20.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings may observe LiveData of their own, so they get the same owner; a
        // binding with no owner does not receive LiveData changes.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, and any other id returns false with nothing changed. Bit
        // 0x10 matches every mask in executeBindings except the 0x20-only refresh-enabled step.
        if (BR.viewModel == variableId) {
            this.viewModel = (BillsViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BillsViewModel viewModel = this.viewModel;
        Function0 viewModelRetryAction = null;
        LiveData viewModelOrders = null;
        LiveData viewModelLoading = null;
        List viewModelOrdersE = null;
        boolean viewModelLoading1 = false;
        Boolean viewModelLoadingE = null;

        // 0x30 means a new view model or a full invalidate; the retry action is read again only in
        // those cases.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.retryAction
                    viewModelRetryAction = viewModel.getRetryAction();
                }
        }
        // 0x32 adds the orders bit. For example, a new orders value alone sets 0x2, which matches
        // this mask but not 0x34 or 0x30, so only the list is rebound.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.orders
                    viewModelOrders = viewModel.getOrders();
                }
                // Points observer slot 1 at the current orders LiveData; passing null when there
                // is no view model drops the earlier observer.
                updateLiveDataRegistration(1, viewModelOrders);


                if (viewModelOrders != null) {
                    // read viewModel.orders.getValue()
                    viewModelOrdersE = (List) viewModelOrders.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Slot 2 observes the loading LiveData; its changes reach onLoadingChanged and set
                // 0x4.
                updateLiveDataRegistration(2, viewModelLoading);


                // If the LiveData or its value is null, viewModelLoadingE stays null and the
                // safeUnbox below yields false, so the refresh indicator is switched off.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingE = (Boolean) viewModelLoading.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoading1 = ViewDataBinding.safeUnbox(viewModelLoadingE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The list is null when there is no view model or orders holds no value yet, and it is
            // passed to the adapter as is.
            BindingAdapters.setItems(this.rvBills, viewModelOrdersE);
        }
        // Only a full invalidate (0x20) applies the constant true; the view model and LiveData
        // bits never reach this step.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.setRefreshEnabled(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.setRefreshing(this.refreshLayout, viewModelLoading1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null view model the retry action is null and is handed to setOnRefresh
            // unchanged.
            BindingAdapters.setOnRefresh(this.refreshLayout, viewModelRetryAction);
        }
        // Included bindings are executed on every pass, whatever bits were set, so their own
        // pending work is flushed together with this layout.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.emptyBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this binding too.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, because every mask tested in executeBindings contains
            // 0x20, so the full-bind bit covers any partial bits.
            dirtyFlags = 0x20L;
        }
        headerBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 1 and 2 are the LiveData registered in executeBindings, and 0 and 3
        // carry the included bindings. Returning true makes the caller request a rebind, and false
        // ignores the event.
        switch (localFieldId) {
            case 0 :
                return onEmptyChanged((EmptyStateBinding2) object, fieldId);
            case 1 :
                return onBillsChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onErrorChanged((ErrorScrollBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBillsChanged(androidx.lifecycle.LiveData ViewModelorders, int fieldId) {
        // Only whole-object notifications (BR._all) mark the orders bit; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData ViewModelloading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x1, which none of executeBindings' masks test, so its effect is to make the binding
     * pending and run a pass that executes the included bindings.
     */
    private boolean onEmptyChanged(EmptyStateBinding2 EmptyStateBindingclone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which no mask in executeBindings tests either; it only marks the binding pending.
     */
    private boolean onErrorChanged(ErrorScrollBinding ErrorScrollBindingclone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
