/*
 * Holds typed references to the toolbar and the payment-method list of a screen whose root is a
 * LinearLayout, found once when the binding is built. The public constructor has mapBindings walk
 * the root's view tree into a three-slot array: the root goes in slot 0, and each id in the static
 * table goes in its listed slot. The private constructor then casts each slot to its field. With
 * no layout variables, the dirty flag is the only state: invalidateAll marks it and schedules a
 * rebind, and executeBindings just clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.RecyclerView;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.payment.v1.R;

/**
 * Binds activity_payment_method_multi_type_v1.
 */
public class PaymentMethodMultiTypeBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers below must match the casts in the private constructor: toolBar reads
        // slot 1 and rvPaymentMethods reads slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.rv_payment_methods, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final CustomizedToolbar toolBar;
    @NonNull
    public final RecyclerView rvPaymentMethods;

    public PaymentMethodMultiTypeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaymentMethodMultiTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.toolBar = (CustomizedToolbar) bindings[1];
        this.rvPaymentMethods = (RecyclerView) bindings[2];
        // Clears the binding tag on the root view so that view's tag is free again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
