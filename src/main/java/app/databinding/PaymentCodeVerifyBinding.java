package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.f_2;
import androidx.databinding.p_2;
import androidx.lifecycle.t_2;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.widget.PasswordView;

import app.BR;

/**
 * Binding whose layout includes layout_ivs_change_other as a nested ListItemBinding. It has one
 * local field, id 0, which is that included binding.
 */
public class PaymentCodeVerifyBinding extends PasswordBindingBase {
    
    private static final p_2.i_2 includes;
    private static final SparseIntArray viewIds;
    
    static {
        includes = new p_2.i_2(7);
        // The included layout takes slot 1, so viewIds starts at 2. Slot 1 must stay the one cast
        // to ListItemBinding in the constructor.
        includes.a(0, new String[]{"layout_ivs_change_other"}, new int[]{1}, new int[]{com.briretia.commonbiz.R.layout.layout_ivs_change_other});
        viewIds = new SparseIntArray();
        viewIds.put(com.briretia.commonbiz.R.id.toolbar, 2);
        viewIds.put(com.briretia.commonbiz.R.id.tv_email_verity_dst, 3);
        viewIds.put(com.briretia.commonbiz.R.id.pv_code, 4);
        viewIds.put(com.briretia.commonbiz.R.id.tv_email_verify_countdown, 5);
        viewIds.put(com.briretia.commonbiz.R.id.tv_email_verify_resend, 6);
    }

    @Override
    protected boolean z(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyCodeBinding((ListItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR.all change from the included binding sets bit 0x1 and returns true. Any other
     * field id is ignored.
     */
    private boolean onChangeVerifyCodeBinding(ListItemBinding VerifyCodeBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // views

    private final LinearLayout rootLayout;


    public PaymentCodeVerifyBinding(f_2 bindingComponent, View view) {
        this(bindingComponent, view, p_2.y(bindingComponent, view, 7, includes, viewIds));
    }
    private PaymentCodeVerifyBinding(f_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
            , (ListItemBinding) bindings[1]
            , (PasswordView) bindings[4]
            , (CustomizedToolbar) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // initialize components
        H(this.contentView);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        J(view);
        v();
    }

    @Override
    public void I(t_2 lifecycleOwner) {
        super.I(lifecycleOwner);
        this.contentView.I(lifecycleOwner);
    }

    /**
     * 0x2 marks a full rebind and is kept apart from 0x1, the bit set when the included binding
     * reports a change. The same call is then passed on to the included binding.
     */
    @Override
    public void v() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        this.contentView.v();
        E();
    }
    @Override
    public boolean t() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is asked only after this object's lock is released.
        if (this.contentView.t()) {
            return true;
        }
        return false;
    }

    @Override
    protected void j() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        p_2.l(this.contentView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
