/*
 * Binds a payment-result screen and shows the view model's text LiveData on the confirm button.
 * mapBindings fills a 20-slot array; two included layouts inside the slot 1 view become child
 * bindings. Three observed fields cover the LiveData and both children. setViewModel and field
 * changes set bits in dirtyFlags. executeBindings takes and clears them under the lock, updates
 * the button text only when bit 0x1, 0x8 or 0x10 is set, and always runs the two children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briretia.commonbiz.R;
import com.briretia.paylater.moudle.payment.result.ui.viewModel.BasePaymentResultViewModel;

import app.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PaymentResultBinding3 extends PaymentResultBinding2  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Both includes sit in the view at slot 1. layout_payment_successful_simple_points takes
        // slot 3 and layout_car_insurance takes slot 4.
        includedLayouts = new IncludedLayouts(20);
        includedLayouts.setIncludes(1,
            new String[]{"layout_payment_successful_simple_points", "layout_car_insurance"},
            new int[]{3, 4},
            new int[]{R.layout.layout_payment_successful_simple_points,
                R.layout.layout_car_insurance});
        // Slots 5 to 19 are bound by id. Slots 1 and 2 have no entry here and are found by
        // mapBindings without one, so the root plus slots 1 to 19 fill a size of 20 exactly.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.successfulIcon, 5);
        viewsWithIds.put(R.id.flPaymentState, 6);
        viewsWithIds.put(R.id.paymentState, 7);
        viewsWithIds.put(R.id.llPaidToday, 8);
        viewsWithIds.put(R.id.tvPaidToday, 9);
        viewsWithIds.put(R.id.tvPaidTodayAmount, 10);
        viewsWithIds.put(R.id.insurance_notice_tv, 11);
        viewsWithIds.put(R.id.orders_state_container, 12);
        viewsWithIds.put(R.id.tv_compliance, 13);
        viewsWithIds.put(R.id.rvRecommendations, 14);
        viewsWithIds.put(R.id.titleSection, 15);
        viewsWithIds.put(R.id.tvTitle, 16);
        viewsWithIds.put(R.id.ivClose, 17);
        viewsWithIds.put(R.id.buttonLayout, 18);
        viewsWithIds.put(R.id.latAnimation, 19);
    }
    // views
    private final ConstraintLayout rootLayout;

    public PaymentResultBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
    }
    private PaymentResultBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the field ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (AbstractTextGridBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (AtomePlusBindingBase) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (com.briretia.paylater.widget.behavior.CoordinatorRecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            );
        // Tags are cleared on views that mapBindings located, and both included bindings are
        // registered as children so their rebind requests reach this binding.
        this.confirmButton.setTag(null);
        setContainedBinding(this.headerBlock);
        this.detailsLayout.setTag(null);
        setContainedBinding(this.infoBlock);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int field) {
        // Field 0 is the LiveData registered in executeBindings. Fields 1 and 2 are cast to the
        // two included binding types, and any other id returns false.
        switch(fieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.LiveData) object, field);
            case 1 :
                return onChangeTextGridBinding((AbstractTextGridBinding) object, field);
            case 2 :
                return onChangeSimplePointsBinding((AtomePlusBindingBase) object, field);
        }
        return false;
    }
    private boolean onChangeTextGridBinding(AbstractTextGridBinding ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit. Other property ids return false and
        // leave the flags alone; the same holds in the two handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSimplePointsBinding(AtomePlusBindingBase ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.LiveData LiveData, int fieldId) {
        // Bit 0x1 lies inside the 0x19 mask, so a new LiveData value rewrites the button text on
        // the next pass. Bits 0x2 and 0x4 from the children do not.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.infoBlock.setLifecycleOwner(lifecycleOwner);
        this.headerBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((BasePaymentResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BasePaymentResultViewModel ViewModel) {
        // The model is stored before bit 0x8 is set under the lock, so the scheduled
        // executeBindings reads the new model. notifyPropertyChanged tells observers of this
        // binding that viewModel changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMViewModelGetTextLiveDataValue = null;
        androidx.lifecycle.LiveData mViewModelGetTextLiveData = null;
        com.briretia.paylater.moudle.payment.result.ui.viewModel.BasePaymentResultViewModel mViewModel = this.mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxMViewModelGetTextLiveDataValueNull = false;

        // 0x19 is 0x1 | 0x8 | 0x10. After setViewModel alone the flags are 0x8, and 0x8 & 0x19 =
        // 0x8, so the text is read and set. After a child change alone the flags are 0x2, and 0x2
        // & 0x19 = 0, so the button is left as it is.
        if ((dirtyFlags & 0x19L) != 0) {



                // read viewModel != null
                androidxDatabindingViewDataBindingSafeUnboxMViewModelGetTextLiveDataValueNull = (mViewModel) != (null);
            if (androidxDatabindingViewDataBindingSafeUnboxMViewModelGetTextLiveDataValueNull) {




                mViewModelGetTextLiveData = mViewModel.getTextLiveData();
            }
            // Runs even when the model is null, and then passes null, so field 0 stops observing
            // any earlier LiveData. With a model, its LiveData is observed and later values arrive
            // as field 0 changes.
            updateLiveDataRegistration(0, mViewModelGetTextLiveData);


            if ((mViewModelGetTextLiveData) != (null)) {
                    // A null model, a null LiveData or an unset value leaves this null, and null
                    // is then passed to setText.
                    androidxDatabindingViewDataBindingSafeUnboxMViewModelGetTextLiveDataValue = (java.lang.String) mViewModelGetTextLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.confirmButton, androidxDatabindingViewDataBindingSafeUnboxMViewModelGetTextLiveDataValue);
        }
        // Both children run on every pass, whatever the flags hold.
        ViewDataBinding.executeBindingsOn(this.infoBlock);
        ViewDataBinding.executeBindingsOn(this.headerBlock);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (infoBlock.hasPendingBindings()) {
            return true;
        }
        if (headerBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x10, which the 0x19 mask includes. A full invalidation
                // therefore rewrites the button text, and it also invalidates both children.
                this.dirtyFlags = 0x10L;
        }
        this.infoBlock.invalidateAll();
        this.headerBlock.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textLiveData
        flag 1 (0x2L): headerBlock
        flag 2 (0x4L): infoBlock
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
