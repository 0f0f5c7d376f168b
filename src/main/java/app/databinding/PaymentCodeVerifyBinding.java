/*
 * Binds a code-entry layout whose root includes a second layout, and keeps the contained binding
 * contentView in step with this one. mapBindings builds the include into slot 1 and a toolbar, a
 * code view and three texts into slots 2 to 6. Dirty bit 0x2 means invalidate everything, and 0x1
 * means local field 0 sent a BR._all change. invalidateAll, hasPendingBindings, executeBindings
 * and setLifecycleOwner all forward to contentView, so the two refresh and observe together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.widget.PasswordView;

import app.BR;

public class PaymentCodeVerifyBinding extends PasswordBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    
    static {
        // Seven entries, matching the seven slots passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The root at slot 0 holds one include, layout_ivs_change_other, which is built into slot
        // 1 from that layout id.
        includes.setIncludes(0, new String[]{"layout_ivs_change_other"}, new int[]{1}, new int[]{com.briretia.commonbiz.R.layout.layout_ivs_change_other});
        viewIds = new SparseIntArray();
        // Ids start at 2 because slots 0 and 1 hold the root and the include.
        viewIds.put(com.briretia.commonbiz.R.id.toolbar, 2);
        viewIds.put(com.briretia.commonbiz.R.id.tv_email_verity_dst, 3);
        viewIds.put(com.briretia.commonbiz.R.id.pv_code, 4);
        viewIds.put(com.briretia.commonbiz.R.id.tv_email_verify_countdown, 5);
        viewIds.put(com.briretia.commonbiz.R.id.tv_email_verify_resend, 6);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, matching the count of 1 given to the
                // parent.
                return onChangeVerifyCodeBinding((ListItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change from the included binding sets bit 0x1 and returns true. Any other
     * field id is ignored.
     */
    private boolean onChangeVerifyCodeBinding(ListItemBinding VerifyCodeBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // views

    private final LinearLayout rootLayout;


    public PaymentCodeVerifyBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIds));
    }
    private PaymentCodeVerifyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Count 1 reserves one local field. The casts follow the parent's parameter order, so slot
        // 1's ListItemBinding comes first and the tv_email_verity_dst text at slot 3 comes last.
        super(bindingComponent, view, 1
            , (ListItemBinding) bindings[1]
            , (PasswordView) bindings[4]
            , (CustomizedToolbar) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // initialize components
        setContainedBinding(this.contentView);
        // The setContainedBinding call just above ties contentView's rebind requests to this
        // binding before the first invalidateAll reaches contentView.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so contentView observes the same lifecycle.
        this.contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // For example, this sets 0x2. If contentView then sends BR._all,
            // onChangeVerifyCodeBinding ORs in 0x1 for 0x3, and executeBindings takes it back to
            // 0.
            mDirtyFlags = 0x2L;
        }
        // Invalidates contentView too, so one call refreshes both.
        this.contentView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in contentView still makes this return true.
        if (this.contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // Runs contentView's pending bindings in the same pass, after this flag is cleared.
        ViewDataBinding.executeBindingsOn(this.contentView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
