/*
 * Builds the payment-detail binding for InfoPanelBinding. It looks up ten views by id under a
 * LinearLayout root and hands them to the superclass, with no variables or observed values.
 * invalidateAll sets one dirty bit and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class PaymentDetailBindingImpl extends InfoPanelBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // Slot 0 is kept for the root, so the ten id'd views take slots 1 to 10.
        viewsWithIds.put(R.id.tvTotalPaidAmountHint, 1);
        viewsWithIds.put(R.id.tvTotalAmount, 2);
        viewsWithIds.put(R.id.tvDate, 3);
        viewsWithIds.put(R.id.tvBillAmountTip, 4);
        viewsWithIds.put(R.id.tvBillAmount, 5);
        viewsWithIds.put(R.id.line1, 6);
        viewsWithIds.put(R.id.layoutFees, 7);
        viewsWithIds.put(R.id.tvPaymentMethodTip, 8);
        viewsWithIds.put(R.id.tvPaymentMethod, 9);
        viewsWithIds.put(R.id.ivBankLogo, 10);
    }

    public PaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private PaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The bank logo is slot
        // 10, the fees layout slot 7 and the total-paid hint slot 1. A wrong index gives a
        // ClassCastException or a wrongly wired field.
        super(bindingComponent, root, 0, (ImageView) bindings[10], (LinearLayout) bindings[7], (View) bindings[6],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a rebind only marks the binding clean.
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
