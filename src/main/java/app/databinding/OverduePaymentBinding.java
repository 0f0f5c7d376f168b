/*
 * Binds the overdue payment screen and keeps its action button's enabled state in step with the
 * view model's payAllowed LiveData. setVariable() stores the view model and marks it dirty, and
 * onFieldChange() turns LiveData or include changes into dirty bits. executeBindings() takes and
 * clears those bits in one locked step. When any bit in 0xE is set, it re-reads payAllowed and
 * writes the button. The included payment method binding is invalidated, checked, given the
 * lifecycle owner and executed alongside this one.
 */
package app.databinding;

import android.view.View;

import app.BR;

public class OverduePaymentBinding extends OverduePaymentBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry per binding slot, 14 in all, matching the count given to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The view in slot 2 (llFooter) holds an include tagged layout_new_payment_method.
        // mapBindings puts its binding in slot 3, which becomes paymentMethodLayout.
        sIncludes.setIncludes(2
            , new String[] {"layout_new_payment_method"}
            , new int[] {3}
            , new int[] {com.briretia.commonbiz.R.layout.layout_new_payment_method});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 4 to 13. Slots 1 and 2 are not listed, so mapBindings finds the action
        // button and the footer by their binding tags instead.
        sViewsWithIds.put(com.briretia.commonbiz.R.id.toolbar_container, 4);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.container, 5);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.ll_bottom_bar, 6);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.divider, 7);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.scrollView, 8);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.cl_header, 9);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.announcementView, 10);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.tvTitle, 11);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.tvTotalDueAmount, 12);
        sViewsWithIds.put(com.briretia.commonbiz.R.id.ll_order_detail, 13);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout llFooter;

    public OverduePaymentBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OverduePaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches the two cases in onFieldChange(): 0 for the include and 1 for payAllowed.
        super(bindingComponent, root, 2
            , (com.briretia.paylater.moudle.payment.widget.AnnouncementView) bindings[10]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (app.databinding.AbstractProfileBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.briretia.core.view.CustomizedToolbar) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the binding tags on the views that were found by tag (slots 1, 0 and 2) once
        // mapping is done.
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llFooter = (android.widget.LinearLayout) bindings[2];
        this.llFooter.setTag(null);
        // Registers the include as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.paymentMethodLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 is the full refresh bit. It lies inside the 0xE mask tested in executeBindings(), so
                // the button is written on the next pass.
                dirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags, so a full refresh has to reach it too.
        this.paymentMethodLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include also counts, even when this binding's own flags are zero.
        if (paymentMethodLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 is the payment method include and 1 is the payAllowed LiveData. Any
        // other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentMethodBinding((app.databinding.AbstractProfileBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPayAllowed((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentMethodBinding(app.databinding.AbstractProfileBinding PaymentMethodBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0xE mask in executeBindings(). This change alone therefore skips
                    // the button and only reaches the include's pass.
                    dirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayAllowed(androidx.lifecycle.LiveData<Boolean> ViewModelPayAllowed, int fieldId) {
        // Only a whole-object change (BR._all) counts. Bit 0x2 is inside the 0xE mask, so the
        // button is rewritten from the new value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the include, so its LiveData bindings observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.paymentMethodLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any other variable id is refused with false. A null view model is stored as it is; the
        // next pass then reads no payAllowed and disables the button.
        if (BR.viewModel == variableId) {
            this.viewModel = (com.briretia.paylater.moudle.payment.overdue.ui.viewModel.OverduePaymentViewModel) variable;
            synchronized(this) {
                // Bit 0x4 falls inside 0xE, so the next executeBindings() re-reads payAllowed from
                // the new view model.
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed under the lock. A change made during the pass
            // then sets new bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.briretia.paylater.moudle.payment.overdue.ui.viewModel.OverduePaymentViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPayAllowedGet = false;
        androidx.lifecycle.LiveData<Boolean> viewModelPayAllowed = null;

        // Example: after setVariable() alone, the flags are 0x4, and 0x4 & 0xE is 0x4, so this
        // branch runs. After an include change alone, the flags are 0x1, and 0x1 & 0xE is 0, so
        // the branch is skipped.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.payAllowed
                    viewModelPayAllowed = viewModel.getPayAllowed();
                }
                // Id 1 is the local field id that onFieldChange() routes to onChangeViewModelPayAllowed. This
                // call is made even when the value is null.
                updateLiveDataRegistration(1, viewModelPayAllowed);


                // If the LiveData is missing, or its value is null, the unboxed value stays false.
                if (viewModelPayAllowed != null) {
                    // read viewModel.payAllowed.getValue()
                    Boolean viewModelPayAllowedGet = viewModelPayAllowed.getValue();
                    // read safeUnbox(viewModel.payAllowed.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPayAllowedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPayAllowedGet);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The button is written only in the masked pass, so include-only changes leave its
            // enabled state as it was.
            this.actionButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelPayAllowedGet);
        }
        // This runs on every pass, whatever the flags, so the include applies its own pending
        // changes here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.paymentMethodLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): paymentMethodLayout
        flag 1 (0x2L): viewModel.payAllowed
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
