/*
 * Concrete binding that keeps the voucher list, the refresh layout and its listeners in step with
 * a MyVoucherViewModel. Setting the view model, or a change in any of three observed LiveData
 * values, sets bits in mDirtyFlags and leads to a rebind. executeBindings reads and clears those
 * bits under one lock, then re-reads only the values the bits cover. It also re-registers the
 * LiveData observers and pushes the results into the views through BindingAdapters. Bit 0x10 is
 * the full-refresh bit and every mask includes it, so the first pass after construction updates
 * everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.adapters.BindingAdapters;
import app.BR;
import com.briretia.commonbiz.R;
import com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class VoucherListBindingImpl extends VoucherListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the toolbar and button are looked up by id. Slots 0 to 3 are not in this map, and the
     * constructor clears their tags after mapBindings has resolved them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.btnHowToUse, 5);
    }

    private final FrameLayout frameContainer;
    /**
     * Bits: 0x1 the loadMoreError LiveData, 0x2 the voucher list LiveData, 0x4 the LiveData in
     * local slot 2, 0x8 a new view model, 0x10 full refresh. The field starts at -1, but
     * invalidateAll in the constructor overwrites it with 0x10.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public VoucherListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VoucherListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count of 3 covers local slots 0 to 2, which executeBindings fills
        // with loadMoreError, the voucher list and refreshDone.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.briretia.core.view.CustomizedToolbar) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContainer = (FrameLayout) bindings[2];
        this.frameContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x10. Every mask in executeBindings includes 0x10, so the
            // next pass recomputes every value, and it also runs setEnableRefresh, which only this
            // bit triggers.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings. A change
        // in slot 2 comes from refreshDone and sets bit 0x4.
        switch (localFieldId) {
        case 0 :
            return onChangeModelLoadMoreError((androidx.lifecycle.LiveData) object, fieldId);
        case 1 :
            return onChangeModelVoucherList((androidx.lifecycle.LiveData) object, fieldId);
        case 2 :
            return onChangeModelSelected((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelLoadMoreError(androidx.lifecycle.LiveData ModelLoadMoreError, int fieldId) {
        // Returns true only when fieldId equals BR._all. The runtime then schedules a rebind for
        // the bit just set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelVoucherList(androidx.lifecycle.LiveData ModelVoucherList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSelected(androidx.lifecycle.LiveData ModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MyVoucherViewModel viewModel) {
        // The model is stored before bit 0x8 is set, so the pass that requestRebind schedules
        // reads the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so changes made during the pass set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelLoadMoreErrorGet = null;
        List modelVoucherListGet = null;
        java.lang.Boolean modelRefreshDoneGet = null;
        boolean ModelLoadMoreErrorGetBoolean0 = false;
        boolean ModelRefreshDoneGetBoolean0 = false;
        Function0 modelRefreshActionGet = null;
        Function0 modelLoadMoreActionGet = null;
        androidx.lifecycle.LiveData ModelLoadMoreError = null;
        androidx.lifecycle.LiveData ModelVoucherList = null;
        androidx.lifecycle.LiveData ModelRefreshDone = null;
        MyVoucherViewModel viewModel = this.viewModel;

        // 0x1f is all five bits. Each inner block combines 0x8 and 0x10 with one LiveData bit,
        // except 0x18, which has none. Example: after setViewModel only 0x8 is set, so all four
        // inner blocks run, but the 0x10-only setEnableRefresh call below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadMoreError
                        ModelLoadMoreError = viewModel.getLoadMoreError();
                    }
                // Called even when the model is null. Registering null drops the observer in slot
                // 0, so an old view model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, ModelLoadMoreError);


                    if (ModelLoadMoreError != null) {
                        // read viewModel.loadMoreError.getValue()
                        modelLoadMoreErrorGet = (java.lang.Boolean) ModelLoadMoreError.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // value is passed on as false.
                    ModelLoadMoreErrorGetBoolean0 = safeUnbox(modelLoadMoreErrorGet);
            }
            // The two listener actions are plain values, not LiveData, so they are re-read only
            // when the model changes or on a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refresh_action
                        modelRefreshActionGet = viewModel.getRefreshAction();
                        // read viewModel.loadMoreAction
                        modelLoadMoreActionGet = viewModel.getLoadMoreAction();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voucherList
                        ModelVoucherList = viewModel.getVouchers();
                    }
                updateLiveDataRegistration(1, ModelVoucherList);


                    if (ModelVoucherList != null) {
                        // read viewModel.voucherList.getValue()
                        modelVoucherListGet = (List) ModelVoucherList.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refresh_done
                        ModelRefreshDone = viewModel.getRefreshDone();
                    }
                updateLiveDataRegistration(2, ModelRefreshDone);


                    if (ModelRefreshDone != null) {
                        // read viewModel.refresh_done.getValue()
                        modelRefreshDoneGet = (java.lang.Boolean) ModelRefreshDone.getValue();
                    }


                    ModelRefreshDoneGetBoolean0 = safeUnbox(modelRefreshDoneGet);
            }
        }
        // Example: a new voucher list value sets only 0x2. Only the 0x1a steps run, so setItems
        // gets the list and the refresh layout's state and listeners are left alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.setItems(this.recyclerView, modelVoucherListGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.setEnableRefresh(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setLoadMoreFailed(this.refreshLayout, ModelLoadMoreErrorGetBoolean0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setRefreshing(this.refreshLayout, ModelRefreshDoneGetBoolean0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model both actions are null and are passed on as null.
            BindingAdapters.setOnLoadMoreListener(this.refreshLayout, modelLoadMoreActionGet);
            BindingAdapters.setOnRefreshListener(this.refreshLayout, modelRefreshActionGet);
        }
    }

}
