/*
 * Binds a layout whose only data-driven part is an included order info layout. Construction maps
 * 18 view slots, links the included OrderDetailBinding as a contained child, and invalidates both
 * bindings. Changes reach executeBindings through mDirtyFlags: invalidateAll sets bit 4, and a
 * viewModel change reported by the child sets bit 1. Each pass snapshots and clears the flags,
 * hands mViewModel to the child when bit 2 or 4 is set, then runs the child's own pending pass.
 * hasPendingBindings and setLifecycleOwner also forward to the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.order.ui.viewmodel.OrderViewModel;

import app.BR;

public class OrderDetailBindingImpl2 extends OrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        // The view in slot 1 contains the layout_order_info include, and that include's binding
        // object is placed in slot 2; this is why slot 2 is cast to OrderDetailBinding below.
        sIncludes.setIncludes(1, new String[]{"layout_order_info"}, new int[]{2}, new int[]{R.layout.layout_order_info});
        // The ids take slots 3 to 17; slots 0 to 2 are the root, the include's parent and the
        // include itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.layout_fully_refund_tips, 4);
        sViewsWithIds.put(R.id.iv_fully_refund_tips, 5);
        sViewsWithIds.put(R.id.tv_title_fully_refund_tips, 6);
        sViewsWithIds.put(R.id.tv_content_fully_refund_tips, 7);
        sViewsWithIds.put(R.id.merchant_info_layout, 8);
        sViewsWithIds.put(R.id.order_detail_img, 9);
        sViewsWithIds.put(R.id.order_detail_name, 10);
        sViewsWithIds.put(R.id.order_detail_date, 11);
        sViewsWithIds.put(R.id.orders_state_container, 12);
        sViewsWithIds.put(R.id.tvGiftCardDetail, 13);
        sViewsWithIds.put(R.id.tvContracts, 14);
        sViewsWithIds.put(R.id.flPayNow, 15);
        sViewsWithIds.put(R.id.tvUnableRepayTip, 16);
        sViewsWithIds.put(R.id.btnPayNow, 17);
    }

    public OrderDetailBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private OrderDetailBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0, which onFieldChange treats as the
        // included binding.
        super(bindingComponent, root, 1, (Button) bindings[17], (LinearLayout) bindings[15], (ImageView) bindings[5], (ConstraintLayout) bindings[4], (OrderDetailBinding) bindings[2], (ConstraintLayout) bindings[8], (TextView) bindings[11], (LinearLayoutCompat) bindings[1], (ImageView) bindings[9], (AppCompatTextView) bindings[10], (LinearLayout) bindings[12], (CustomizedToolbar) bindings[3], (TextView) bindings[7], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[16]);
        // All bits set here are replaced by 4 when invalidateAll() runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        // Links the child to this binding so that the child's rebind requests go through this one.
        setContainedBinding(this.orderDetail);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewOrderFilter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only after the lock is released, so this binding's lock is never held
        // while calling into it.
        if (this.orderDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidating the child as well makes the next pass rebind every view in the included
        // layout, not just the view model hand-off.
        this.orderDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        this.orderDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeOrderInfo((OrderDetailBinding) object, fieldId);
    }

    // Marks the included order info binding dirty.
    private boolean onChangeOrderInfo(OrderDetailBinding orderInfo, int fieldId) {
        // Any other property of the child returns false and sets no bit here.
        if (fieldId == BR.viewModel) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives during the pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderViewModel vm = this.mViewModel;
        // Only bits 2 and 4 re-push the view model. After invalidateAll() the flags are 4, and 4 & 6 = 4, so
        // it is pushed. A lone 1 from onChangeOrderInfo gives 1 & 6 = 0, so it is skipped.
        if ((dirtyFlags & 6) != 0) {
            this.orderDetail.setViewModel(vm);
        }
        // Runs the child's pending pass right after the possible setViewModel call, so the child
        // binds the new model in this same pass.
        ViewDataBinding.executeBindingsOn(this.orderDetail);
    }
}
