/*
 * Data binding for a card-binding step screen driven by an ImproveInfoViewModel. It enables the
 * submit button from the model's step LiveData, feeds the progress toolbar its step list, and
 * drives one included layout. setViewModel, invalidateAll and two change callbacks set dirty bits,
 * and executeBindings takes and clears them, using mask 0xE for the button and 0xC for the step
 * list. Each pass that touches the button re-registers the LiveData under local field id 1, so its
 * changes come back through onFieldChange. Every pass also runs the included binding's pending
 * bindings.
 */
package app.payment.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.core.view.ImproveInfoProgressIndicatorToolbar;
import com.briretia.payment.R;
import com.briretia.payment.bind.ui.viewModel.ImproveInfoViewModel;

import java.util.List;

import app.databinding.SwitcherBaseBinding;
import app.BR;

/**
 * Dirty bits: 0x1 included card, 0x2 step LiveData, 0x4 view model, 0x8 full rebind from invalidateAll().
 */
public class BindCardFormBinding extends PaymentMethodBinding {
    /**
     * The size 12 must match the slot count passed to mapBindings() and the highest bindings index, 11.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);

    /**
     * Maps the seven id-only views to slots 5 to 11. Slots 0 to 3 are tagged views and slot 4
     * holds the include's binding.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    /**
     * Own field for slot 2, the layout that hosts the include; it is separate from the inherited
     * tipLayout, which is slot 7.
     */
    private final LinearLayout tipsLayout;

    public BindCardFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includes, viewIdMap));
    }

    {
        // All bits start set, so nothing counts as clean before the constructor's invalidateAll() call.
        this.dirtyFlags = -1L;
    }

    static {
        // The include layout_set_card_as_primary sits inside slot 2, and its binding is stored in
        // slot 4.
        includes.setIncludes(2, new String[]{"layout_set_card_as_primary"}, new int[]{4}, new int[]{R.layout.layout_set_card_as_primary});

        viewIdMap.put(R.id.ll_toolbar, 5);
        viewIdMap.put(R.id.toolbar_container, 6);
        viewIdMap.put(R.id.ll_payment_tip, 7);
        viewIdMap.put(R.id.tv_payment_tip_title, 8);
        viewIdMap.put(R.id.tv_payment_tip_desc, 9);
        viewIdMap.put(R.id.llFormContainer, 10);
        viewIdMap.put(R.id.bindCardTips, 11);
    }

    /**
     * Each bindings index must agree with viewIdMap and the include table. For example, slot 11
     * (bindCardTips) becomes title and slot 10 (llFormContainer) becomes formContainer.
     */
    private BindCardFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A localFieldCount of 2 matches the two cases handled in onFieldChange().
        super(bindingComponent, view, 2, (TextView) bindings[11], (Button) bindings[3], (ImproveInfoProgressIndicatorToolbar) bindings[1], (SwitcherBaseBinding) bindings[4], (FrameLayout) bindings[10], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (CustomizedToolbar) bindings[6], (TextView) bindings[9], (TextView) bindings[8]);

        this.submitButton.setTag(null);
        this.progressToolbar.setTag(null);
        // Makes this binding the container of the included card binding.
        setContainedBinding(this.includedCard);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.tipsLayout = (LinearLayout) bindings[2];
        this.tipsLayout.setTag(null);

        // invalidateAll() runs last, after every field is assigned, so it sees fully built views.
        setRootTag(view);
        invalidateAll();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so any LiveData it observes follows the same
        // lifecycle.
        this.includedCard.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(ImproveInfoViewModel viewModel) {
        // Stored first, so the pass scheduled below reads this model.
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 0x4 makes the next executeBindings() reread both the steps and the button state.
            this.dirtyFlags |= 0x4L;
        }

        // Informs observers of viewModel, then requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Taking and clearing the flags in one locked step keeps any bits set during the pass
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean formEnableJavaLangBoolean = false;

        LiveData<Boolean> formEnableLiveData = null;

        ImproveInfoViewModel model = this.viewModel;

        List progressStepsList = null;

        // 0xE covers the step LiveData bit (0x2), the view model bit (0x4) and the full-rebind bit
        // (0x8). When only the included card bit 0x1 is set, this block is skipped.
        if ((dirtyFlags & 0xEL) != 0L) {
            // The step list is read from the model alone, so only bits 0x4 and 0x8 cause it to be
            // reread.
            if ((dirtyFlags & 0xCL) != 0L) {
                if (model != null) {
                    progressStepsList = model.getProgressSteps();
                }
            }

            // The LiveData is fetched again on each pass through this block, so a new model swaps
            // the observed instance.
            if (model != null) {
                formEnableLiveData = model.getStepLiveData();
            }

            // Local field id 1 must match case 1 in onFieldChange(), which sets bit 0x2.
            updateLiveDataRegistration(1, formEnableLiveData);

            // Registering null when there is no model ends any earlier observation. A missing
            // LiveData or a LiveData with no value leaves formEnableObj null.
            Boolean formEnableObj = null;
            if (formEnableLiveData != null) {
                formEnableObj = formEnableLiveData.getValue();
            }

            // safeUnbox maps null to false, so the button stays disabled without a model or before
            // the LiveData holds a value.
            formEnableJavaLangBoolean = ViewDataBinding.safeUnbox(formEnableObj);
        }

        if ((dirtyFlags & 0xEL) != 0L) {
            this.submitButton.setEnabled(formEnableJavaLangBoolean);
        }

        if ((dirtyFlags & 0xCL) != 0L) {
            // With no model, this passes a null list to setData.
            this.progressToolbar.setData(progressStepsList);
        }

        // Runs on every pass regardless of flags, so the include flushes its own pending bindings
        // each time this binding executes.
        ViewDataBinding.executeBindingsOn(this.includedCard);
    }

    /**
     * Reports pending work if any own bit is set or the include has pending work. The lock is
     * released before the include is asked.
     */
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.includedCard.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces earlier bits, including the initial -1; 0x8 hits both masks, so
            // everything is rebound.
            this.dirtyFlags = 0x8L;
        }

        // Invalidated here, so the include is already dirty when this binding's pass calls
        // executeBindingsOn.
        this.includedCard.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Returning true makes the base class request a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onIncludedCardChanged((SwitcherBaseBinding) observable, fieldId);
            case 1:
                return onStepLiveDataChanged((MutableLiveData) observable, fieldId);
        }

        return false;
    }

    private boolean onIncludedCardChanged(SwitcherBaseBinding IncludedCard, int Id) {
        // Only BR._all, the whole-object signal, marks the include dirty; single-property ids are
        // ignored.
        if (Id == BR._all) {
            synchronized (this) {
                // Bit 0x1 lies outside both masks, so the next pass only reruns the include's
                // bindings.
                this.dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onStepLiveDataChanged(MutableLiveData StepLiveData, int Id) {
        // Sets 0x2, which falls inside the 0xE mask but not the 0xC mask used in executeBindings().
        if (Id == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }

            return true;
        }
        return false;
    }
}
