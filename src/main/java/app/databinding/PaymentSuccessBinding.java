/*
 * Binds a payment-success screen with bill, voucher, points and promotion rows, plus two included
 * layouts inside the slot 1 view. mapBindings fills a 16-slot array. The constructor casts the
 * slots into superclass fields and registers both included bindings as children, and two observed
 * fields carry their whole-object changes. No expression of its own is bound, so each rebind
 * clears the flags and runs the two children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briretia.commonbiz.R;

import app.BR;

public class PaymentSuccessBinding extends PaymentMethodBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new IncludedLayouts(16);
        // The view in slot 1 holds layout_payment_successful_simple_points as slot 2 and
        // layout_prepayment_success_note as slot 3. Slot 0 is the root and slots 4 to 15 come from
        // the id table, giving the array size of 16.
        includedLayouts.setIncludes(1,
            new String[]{"layout_payment_successful_simple_points", "layout_prepayment_success_note"},
            new int[]{2, 3},
            new int[]{R.layout.layout_payment_successful_simple_points,
                R.layout.layout_prepayment_success_note});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.successfulIcon, 4);
        viewsWithIds.put(R.id.billsContainer, 5);
        viewsWithIds.put(R.id.voucherLayout, 6);
        viewsWithIds.put(R.id.voucherDiscount, 7);
        viewsWithIds.put(R.id.pointsLayout, 8);
        viewsWithIds.put(R.id.atomePlusDiscount, 9);
        viewsWithIds.put(R.id.orderAmount, 10);
        viewsWithIds.put(R.id.loanAmountText, 11);
        viewsWithIds.put(R.id.promotionLayout, 12);
        viewsWithIds.put(R.id.discountInfo, 13);
        viewsWithIds.put(R.id.llWhatHappenNext, 14);
        viewsWithIds.put(R.id.whatHappenNext, 15);
    }
    // views
    private final LinearLayout rootLayout;

    public PaymentSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }
    private PaymentSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the field ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (OrderPaymentBinding) bindings[3]
            , (AtomePlusBindingBase) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        this.contentLayout.setTag(null);
        setContainedBinding(this.headerBlock);
        // Both included bindings become children, so their rebind requests reach this binding.
        // This has to follow super(...), because their fields are set there.
        setContainedBinding(this.headerInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int field) {
        // Field 0 arrives as the slot 2 binding type and field 1 as the slot 3 type. Any other id
        // returns false.
        switch(fieldId) {
            case 0 :
                return onChangeSimplePointsBinding((AtomePlusBindingBase) object, field);
            case 1 :
                return onChangePrepaymentNoteBinding((OrderPaymentBinding) object, field);
        }
        return false;
    }
    private boolean onChangeSimplePointsBinding(AtomePlusBindingBase ViewModel, int fieldId) {
        // Only BR._all sets a bit and returns true: 0x1 here, 0x2 for field 1. Other property ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrepaymentNoteBinding(OrderPaymentBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to both children, so their LiveData observers follow the same lifecycle as
        // this binding.
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
        this.headerBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Bits 0x1 and 0x2 from the children are dropped here without being checked, since nothing
        // in this layout reads them.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.headerBlock);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending here.
        if (headerInclude.hasPendingBindings()) {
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
                // Bit 0x8 marks a full invalidation and bit 0x4 is never set. Setting it before
                // invalidating the children and calling requestRebind keeps hasPendingBindings
                // true until the next pass.
                this.dirtyFlags = 0x8L;
        }
        this.headerInclude.invalidateAll();
        this.headerBlock.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerInclude
        flag 1 (0x2L): headerBlock
        flag 3 (0x8L): null
    flag mapping end*/
}
