/*
 * Binds the OTP verification layout, which includes two child layouts. mapBindings yields thirteen
 * slots: slot 0 is the root, slots 1 and 2 are the included resend and divider bindings, and slots
 * 3 to 12 are views found by id. The parent registers both children and forwards lifecycle owner,
 * invalidation and pending checks to them. It tracks its own state in three dirty bits and runs
 * the children's bindings during its own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.widget.OTPChannelLayout;
import com.briretia.paylater.widget.PasswordView;

public class VerifyOtpBinding extends VerifyOtpBaseBinding {
    /**
     * Sized to the 13 slots; the static block at the end of the class sets the includes for slot
     * 0.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public VerifyOtpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
    }

    private VerifyOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two ids onFieldChange handles: 0 for
        // dividerWithOr and 1 for resendText.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[11]
                , (TitleBinding) bindings[2]
                , (LinearLayout) bindings[10]
                , (LayoutResendTextBinding) bindings[1]
                , (OTPChannelLayout) bindings[9]
                , (CustomizedToolbar) bindings[3]
                , (TextView) bindings[12]
                , (PasswordView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.dirtyFlags = -1L;
        // Makes each child report to this binding as its container, so its rebind requests go
        // through the parent.
        setContainedBinding(this.dividerWithOr);
        setContainedBinding(this.resendText);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to both children so their observers follow the same lifecycle.
        this.resendText.setLifecycleOwner(lifecycleOwner);
        this.dividerWithOr.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation, while bits 1 and 2 are set by the child change
            // handlers. For example, after this call the flags are 4, and a divider change raises
            // them to 5 until executeBindings clears them.
            this.dirtyFlags = 4;
        }
        this.resendText.invalidateAll();
        this.dividerWithOr.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; the divider is asked only if the
        // resend child has nothing pending.
        if (this.resendText.hasPendingBindings()) {
            return true;
        }
        return this.dividerWithOr.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDividerWithOr((TitleBinding) object, fieldId);
            case 1:
                return onChangeLayoutResendText((LayoutResendTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDividerWithOr(TitleBinding dividerWithOr, int fieldId) {
        // Only a change to the child's bindingId property counts; any other field returns false
        // and leaves the flags alone.
        if (fieldId != BR.bindingId) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLayoutResendText(LayoutResendTextBinding layoutResendText, int fieldId) {
        if (fieldId != BR.bindingId) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change raised during their pass marks
        // this binding dirty again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.resendText);
        executeBindingsOn(this.dividerWithOr);
    }

    static {
        // Declares that view 0, the root, includes layout_resend_text in slot 1 and
        // layout_divider_with_or in slot 2. The constructor casts these to resendText and
        // dividerWithOr.
        includes.setIncludes(0, new String[]{"layout_resend_text", "layout_divider_with_or"}, new int[]{1, 2}, new int[]{R.layout.layout_resend_text, R.layout.layout_divider_with_or});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.verify_title, 4);
        sViewsWithIds.put(R.id.verity_hint, 5);
        sViewsWithIds.put(R.id.verity_number, 6);
        sViewsWithIds.put(R.id.verify_code_input_layout, 7);
        sViewsWithIds.put(R.id.verify_code_resend, 8);
        sViewsWithIds.put(R.id.otpChannelLayout, 9);
        sViewsWithIds.put(R.id.layout_other_verification, 10);
        sViewsWithIds.put(R.id.iv_icon, 11);
        sViewsWithIds.put(R.id.tv_verification_name, 12);
    }
}
