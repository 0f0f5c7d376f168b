/*
 * Concrete binding for the payment method change dialog, under a ConstraintLayout root.
 * mapBindings fills seven slots. The private constructor passes slots 1 to 6 to the base class in
 * its parameter order, keeps slot 0 as the root, tags the root with this binding and requests a
 * first pass. There are no expressions or observed fields, so executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class PaymentMethodChangeBinding extends PaymentMethodChangeBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers decide which view each base field gets. For example, R.id.btn_ok goes to slot
     * 6, which is passed first as btnOk, and R.id.vTopBar goes to slot 1, which is passed last as
     * vTopBar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.vTopBar, 1);
        sViewsWithIds.put(R.id.ivPaymentMethodLogo, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvContent1, 4);
        sViewsWithIds.put(R.id.tvContent2, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
    }

    public PaymentMethodChangeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private PaymentMethodChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (ImageView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (View) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that was read while mapping the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules a binding pass; hasPendingBindings stays true until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
