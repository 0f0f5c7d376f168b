/*
 * Data binding for a payment method list screen that feeds a RecyclerView from a
 * ManagePaymentMethodViewModel's payment method LiveData. Dirty bits are 0x1 for a LiveData
 * change, 0x2 for a new view model and 0x4 for a full rebind, and executeBindings reacts to any of
 * them through mask 0x7. Each such pass re-registers the LiveData under local field id 0, so new
 * values come back through onFieldChange and trigger another pass. The list handed to
 * BindingAdapters.bindItems is the LiveData's current value, or null when there is no model or no
 * value.
 */
package app.payment.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.paymentMethod.viewModel.ManagePaymentMethodViewModel;
import com.briretia.payment.R;

import java.util.List;

import app.databinding.adapters.BindingAdapters;
import app.BR;

public class PaymentMethodEmptyBinding extends PaymentMethodListBinding {
    /**
     * No included layouts, so mapBindings() gets null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps five id-only views to slots 2 to 6. Slot 0 is the root and slot 1 the tagged
     * RecyclerView.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    public PaymentMethodEmptyBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots cover index 6, the highest one read.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewIdMap));
    }

    {
        // All bits set until the constructor's invalidateAll() call.
        this.dirtyFlags = -1L;
    }

    static {
        viewIdMap.put(R.id.ll_buttom_tip, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.layoutEmptyPaymentMethod, 4);
        viewIdMap.put(R.id.bottomSection, 5);
        viewIdMap.put(R.id.btnAddPaymentMethod, 6);
    }

    /**
     * Slot 5 (bottomSection) becomes contentContainer, slot 6 addButton, slot 4 emptyLayout, slot
     * 2 divider, slot 1 recyclerView and slot 3 toolbar.
     */
    private PaymentMethodEmptyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A localFieldCount of 1 matches the single case in onFieldChange().
        super(bindingComponent, view, 1, (FrameLayout) bindings[5], (Button) bindings[6], (LinearLayout) bindings[4], (View) bindings[2], (RecyclerView) bindings[1], (CustomizedToolbar) bindings[3]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Clears the layout tag that mapBindings used to find the RecyclerView.
        this.recyclerView.setTag(null);

        setRootTag(view);
        // Runs last, after all views are assigned, turning the initial -1 into 0x4 and requesting
        // the first pass.
        invalidateAll();
    }

    public void setViewModel(ManagePaymentMethodViewModel viewModel) {
        // Stored first, so the scheduled pass reads this model.
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 0x2 falls in the 0x7 mask, so the next executeBindings() reattaches the LiveData.
            this.dirtyFlags |= 0x2L;
        }

        // Informs observers of viewModel, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Snapshot and clear happen in one locked step, so bits set during the pass survive to
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        List paymentMethodsList = null;

        ManagePaymentMethodViewModel model = this.viewModel;

        // Every dirty bit falls inside 0x7, so any change rereads the LiveData. For example, a
        // LiveData emission sets 0x1, and 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0L) {
            LiveData paymentMethodsLiveData = null;

            if (model != null) {
                paymentMethodsLiveData = model.getPaymentMethodLiveData();
            }

            // Local field id 0 must match case 0 in onFieldChange(), which sets bit 0x1.
            updateLiveDataRegistration(0, paymentMethodsLiveData);

            // Registering null when there is no model ends any earlier observation. A LiveData
            // without a value also leaves the list null.
            if (paymentMethodsLiveData != null) {
                // The value is taken as a raw List with no element type check.
                paymentMethodsList = (List) paymentMethodsLiveData.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            // Receives null when no list is available; how that case is shown is up to bindItems.
            BindingAdapters.bindItems(this.recyclerView, paymentMethodsList);
        }
    }

    public boolean hasPendingBindings() {

        synchronized (this) {
            // Only own bits count here, because this binding has no includes.
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces earlier bits, including the initial -1; 0x4 lies inside the 0x7
            // mask.
            this.dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Id 0 is the payment method LiveData; true asks the base class to rebind.
        switch (localFieldId) {
            case 0:
                return onPaymentMethodsChanged((MutableLiveData) observable, fieldId);
        }

        return false;
    }

    private boolean onPaymentMethodsChanged(MutableLiveData PaymentMethods, int Id) {
        // Only BR._all counts, which is the id that a LiveData change reports to this callback.
        if (Id == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }
}
