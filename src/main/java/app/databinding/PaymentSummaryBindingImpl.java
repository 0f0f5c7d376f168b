/*
 * Builds the payment summary binding. mapBindings walks the root into an eleven-slot array, with
 * the root ConstraintLayout in slot 0 and ten id-mapped views in slots 1 to 10, and the
 * constructor casts and reorders those slots into PaymentSummaryBinding's parameters. The class
 * holds no variables and no observed fields. Its only state is a dirty flag, read and written
 * under the instance lock by hasPendingBindings(), invalidateAll() and executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;

public class PaymentSummaryBindingImpl extends PaymentSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The toolbar_container id, through slot 1, supplies the toolbar field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.lHeader, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.tvEnjoy, 4);
        sViewsWithIds.put(R.id.lPaymentDetail, 5);
        sViewsWithIds.put(R.id.tvTotalDueAmount, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.ivBankCard, 8);
        sViewsWithIds.put(R.id.tvCardNum, 9);
        sViewsWithIds.put(R.id.btnConfirm, 10);
    }

    /**
     * -1 leaves all bits set, so hasPendingBindings() reports pending work until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;

    public PaymentSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the root plus ten ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PaymentSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parameter list: 10 btnConfirm, 3 imageView, 8 ivBankCard, 2
        // lHeader, 5 lPaymentDetail, 1 toolbar, 9 tvCardNum, 7 tvDate, 4 tvEnjoy, 6
        // tvTotalDueAmount. The toolbar_container view must be a CustomizedToolbar, or the cast
        // throws ClassCastException.
        super(bindingComponent, root, 0, (Button) bindings[10], (ImageView) bindings[3], (ImageView) bindings[8], (LinearLayout) bindings[2], (LinearLayout) bindings[5], (CustomizedToolbar) bindings[1], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[6]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Dirties the binding and schedules a rebind right after setup.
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
     * Sets bit 0 and calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false for every input, since no field is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * The layout declares no variables, so none is ever set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
