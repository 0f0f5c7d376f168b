/*
 * Binds a password-entry layout that contains one included sub-layout and keeps that inner binding
 * in step with the outer one. The public constructor maps thirteen slots, using sIncludes to bind
 * layout_ivs_change_other inside slot 1 as slot 2. The private constructor hands the views up,
 * registers the include with setContainedBinding and schedules a first rebind. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each forward to keyboardInclude, while
 * onFieldChange routes changes from local field 0 into the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.widget.PasswordView;

public class PasswordBindingImpl
extends PasswordPaymentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Flag 1: the included layout changed; flag 2: everything invalidated.
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;

    static {
        // Thirteen entries, one per slot. setIncludes records that the view in slot 1 contains an
        // include of layout_ivs_change_other, whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"layout_ivs_change_other"}, new int[]{2}, new int[]{R.layout.layout_ivs_change_other});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_prompt, 6);
        sViewsWithIds.put(R.id.passwordView, 7);
        sViewsWithIds.put(R.id.group_forget, 8);
        sViewsWithIds.put(R.id.tv_forget, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.tvForgotPasscode, 11);
        sViewsWithIds.put(R.id.bt_confirm, 12);
    }

    public PasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, PasswordBindingImpl.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, matching the single case 0 that onFieldChange handles.
        super(bindingComponent, root, 1, (Button)bindings[12], (ConstraintLayout)bindings[1], (Group)bindings[8], (AppCompatImageButton)bindings[4], (ListItemBinding)bindings[2], (PasswordView)bindings[7], (Space)bindings[10], (CustomizedToolbar)bindings[3], (TextView)bindings[9], (TextView)bindings[11], (TextView)bindings[6], (TextView)bindings[5]);
        this.rootLayout.setTag(null);
        // Marks this binding as the include's container, so rebinds the include requests are
        // routed through this binding.
        this.setContainedBinding(this.keyboardInclude);
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only fieldId BR.id sets flag 1 and reports a change. Any other field id is ignored
     * and returns false.
     */
    private boolean onOtherLayoutChanged(ListItemBinding otherLayout, int fieldId) {
        if (fieldId == BR.id) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding uses the same lifecycle as this one.
        this.keyboardInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs after the flags are cleared and outside the lock, so the include's own pending
        // bindings are executed in the same pass.
        ViewDataBinding.executeBindingsOn(this.keyboardInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked second, so pending work in the include alone still reports true even when this
        // binding's flag is 0.
        if (this.keyboardInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than OR-ing into them, so a pending flag 1 is dropped
            // and value 2 alone marks the full rebind.
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated before requestRebind, so the scheduled pass finds it pending
        // too.
        this.keyboardInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            // Case 0 falls out of the switch to the call below. Every other local field id returns
            // false from the default branch.
            case 0:
        }
        return this.onOtherLayoutChanged((ListItemBinding)object, fieldId);
    }
}
