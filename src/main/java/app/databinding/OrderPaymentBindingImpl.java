/*
 * Builds the order payment binding from its layout. mapBindings fills a ten-slot array, with the
 * root LinearLayout in slot 0 and nine id-mapped views in slots 1 to 9, and the constructor
 * reorders those slots into OrderPaymentBinding's parameter order. It tracks no variables. The
 * dirty flag, guarded by the instance lock, only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class OrderPaymentBindingImpl extends OrderPaymentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots group by row: merchant ids take slots 1 to 3, order id ids take 4 to 6, and paid-today
     * ids take 7 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.merchant_layout, 1);
        sViewsWithIds.put(R.id.merchant_name_hint, 2);
        sViewsWithIds.put(R.id.tvMerchantBrandName, 3);
        sViewsWithIds.put(R.id.order_id_layout, 4);
        sViewsWithIds.put(R.id.order_id_hint, 5);
        sViewsWithIds.put(R.id.orderId, 6);
        sViewsWithIds.put(R.id.paid_today_layout, 7);
        sViewsWithIds.put(R.id.amount_hint, 8);
        sViewsWithIds.put(R.id.amount, 9);
    }

    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mRootLayout;

    public OrderPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the root plus nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter list starts with amount, so slot 9 (amount) leads. Then come slot 8
        // (amount_hint), 1, 2, 6, 5, 4, 7 and finally 3 (tvMerchantBrandName).
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[7], (AppCompatTextView) bindings[3]);
        // The root is a LinearLayout here, unlike the ConstraintLayout rows.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false for every input, because no observable fields exist.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
