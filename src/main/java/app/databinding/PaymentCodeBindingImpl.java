/*
 * Binds a layout built from a root ConstraintLayout, a toolbar, id-mapped views and four included
 * layouts, and keeps some of them in step with three Boolean LiveData values from a
 * PaymentCodeViewModel. Each change source owns one bit of mDirtyFlags: 0x1 to 0x40 for the seven
 * local fields, 0x80 for the view model and 0x100 for full invalidation. setViewModel and the
 * onChange handlers set bits and schedule a rebind. executeBindings then takes and clears the
 * flags under the lock, re-reads only the LiveData whose bits are set, and updates visibility and
 * clickability. Last, it runs the included layouts' pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briretia.core.utils.ViewExKt;

import app.BR;

public class PaymentCodeBindingImpl extends PaymentCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in total; the four layouts included inside the root (slot 0) take slots 3
        // to 6, in the same order as the names and resource ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[] {"layout_payment_code_place_holder", "item_load_error", "item_session_expired", "layout_payment_code_tips"},
            new int[] {3, 4, 5, 6},
            new int[] {com.briretia.commonbiz.R.layout.layout_payment_code_place_holder, com.briretia.commonbiz.R.layout.item_load_error,
                com.briretia.commonbiz.R.layout.item_session_expired, com.briretia.commonbiz.R.layout.layout_payment_code_tips});
        // Plain views with ids take slots 7 to 12; slots 1 and 2 have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.briretia.commonbiz.R.id.toolbar_container, 7);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.bg_white, 8);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.bar_title, 9);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.bar_code, 10);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.bar_content, 11);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.qr_bg, 12);
    }

    private long mDirtyFlags = -1L;
    public PaymentCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 13 slots; for slots 3 to 6 it stores the included layouts' bindings
        // rather than views, which is why the constructor casts those entries to binding types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PaymentCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields: three LiveData values and four include bindings, which onFieldChange
        // dispatches by ids 0 to 6.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (app.databinding.ErrorStateBinding2) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (app.databinding.ImageTextBinding) bindings[6]
            , (app.databinding.ActionButtonBinding) bindings[5]
            , (app.databinding.ShimmerBaseBinding) bindings[3]
            , (com.briretia.core.view.CustomizedToolbar) bindings[7]
            );
        // setContainedBinding ties each included binding to this parent, so a rebind it requests
        // is routed through this binding.
        setContainedBinding(this.paymentInfo);
        // Clears the tags that mapBindings used to find these bound views.
        this.codeContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.logoImage.setTag(null);
        setContainedBinding(this.infoSection);
        setContainedBinding(this.actionSection);
        setContainedBinding(this.footerSection);
        setRootTag(root);
        // Runs only after every field is assigned, since invalidateAll calls into all four
        // included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so a full invalidation re-reads
                // and re-registers all three LiveData values.
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated too, so a full refresh also rebinds their content.
        footerSection.invalidateAll();
        paymentInfo.invalidateAll();
        actionSection.invalidateAll();
        infoSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (paymentInfo.hasPendingBindings()) {
            return true;
        }
        if (actionSection.hasPendingBindings()) {
            return true;
        }
        if (infoSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a local field id to its own dirty bit, 0 to 0x1 up to 6 to 0x40;
        // returning true means a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeSessionInclude((app.databinding.ImageTextBinding) object, fieldId);
            case 2 :
                return onChangeErrorLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeInfoInclude((app.databinding.ErrorStateBinding2) object, fieldId);
            case 4 :
                return onChangePlaceholderInclude((app.databinding.ShimmerBaseBinding) object, fieldId);
            case 5 :
                return onChangeHintLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeTipsInclude((app.databinding.ErrorStateBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLiveData(androidx.lifecycle.LiveData LiveData, int fieldId) {
        // Only BR._all, meaning the whole value changed, sets the bit; any other field id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSessionInclude(app.databinding.ImageTextBinding SessionInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLiveData(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoInclude(app.databinding.ErrorStateBinding2 InfoInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaceholderInclude(app.databinding.ShimmerBaseBinding PlaceholderInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintLiveData(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipsInclude(app.databinding.ErrorStateBinding2 TipsInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner down to all four included bindings, so LiveData they observe follows the
     * same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerSection.setLifecycleOwner(lifecycleOwner);
        this.paymentInfo.setLifecycleOwner(lifecycleOwner);
        this.actionSection.setLifecycleOwner(lifecycleOwner);
        this.infoSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the model, then sets 0x80, which every read mask contains, so the next pass re-reads
     * and re-registers all three LiveData values from the new model; then notifies BR.viewModel
     * observers and schedules that pass.
     */
    @Override
    public void setViewModel(@Nullable com.briretia.paylater.moudle.scan.vm.PaymentCodeViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briretia.paylater.moudle.scan.vm.PaymentCodeViewModel viewModel = mViewModel;
        boolean viewModelHintGetValue;
        boolean viewModelLoadingGetValue;
        boolean viewModelErrorGetValue;

        // 0x1a5 is the union of the three masks below (0x181, 0x184 and 0x1a0); when none of its
        // bits are set, all three values default to false and none of the view updates run, since
        // they test the same masks.
        if ((dirtyFlags & 0x1a5L) != 0) {
            // Example: if only slot 0 changed, dirtyFlags is 0x1; 0x1 & 0x181 is nonzero, so that
            // value is re-read, while 0x1 & 0x184 and 0x1 & 0x1a0 are zero, so the other two stay
            // false and their views are left alone.
            if ((dirtyFlags & 0x181L) != 0) {
                androidx.lifecycle.LiveData viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getNetworkError();
                }
                // Registers slot 0 on whichever LiveData the current model returns, so a newly set
                // model's LiveData replaces the old one; with a null model, null is passed here.
                updateLiveDataRegistration(0, viewModelLoading);
                // safeUnbox gives false for a null LiveData or a null value, so a missing model
                // counts as false.
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            } else {
                viewModelLoadingGetValue = false;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                androidx.lifecycle.LiveData viewModelError = null;
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getSessionExpired();
                }
                updateLiveDataRegistration(2, viewModelError);
                viewModelErrorGetValue = ViewDataBinding.safeUnbox(viewModelError != null ? (Boolean) viewModelError.getValue() : null);
            } else {
                viewModelErrorGetValue = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                androidx.lifecycle.LiveData viewModelHint = null;
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getPaymentCodeVisible();
                }
                updateLiveDataRegistration(5, viewModelHint);
                viewModelHintGetValue = ViewDataBinding.safeUnbox(viewModelHint != null ? (Boolean) viewModelHint.getValue() : null);
            } else {
                viewModelHintGetValue = false;
            }
        } else {
            viewModelHintGetValue = false;
            viewModelErrorGetValue = false;
            viewModelLoadingGetValue = false;
        }
        // Each view update tests the same mask as the read of its value, so a view is only touched
        // when its value was recomputed in this pass.
        if ((0x181L & dirtyFlags) != 0) {
            ViewExKt.setVisible(this.paymentInfo.getRoot(), viewModelLoadingGetValue);
        }
        if ((0x1a0L & dirtyFlags) != 0) {
            // Both views become clickable only when the value registered in slot 5 is true.
            this.codeContainer.setClickable(viewModelHintGetValue);
            this.logoImage.setClickable(viewModelHintGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewExKt.setVisible(this.actionSection.getRoot(), viewModelErrorGetValue);
        }
        // The included bindings run their own pending updates after this binding's view changes.
        executeBindingsOn(footerSection);
        executeBindingsOn(paymentInfo);
        executeBindingsOn(actionSection);
        executeBindingsOn(infoSection);
    }
}
