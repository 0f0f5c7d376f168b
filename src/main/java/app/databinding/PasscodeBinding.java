/*
 * Binds a passcode entry layout with a custom keyboard and password view. The public constructor
 * maps ten slots from the view tree, and the private one casts them into the base fields. Two
 * layouts, the root at slot 0 and a container at slot 1, have their tags cleared. With no observed
 * fields, the dirty flag only reports whether the rebind from invalidateAll is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.keyboard.AACKeyboardView;
import com.briretia.paylater.widget.PasswordView;

public class PasscodeBinding extends PasswordKeyboardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Id-matched views start at slot 2; slots 0 and 1 are the two layouts passed first to the
        // base.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_other_method, 2);
        sViewsWithIds.put(R.id.view_drag, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_prompt, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
        sViewsWithIds.put(R.id.passcode, 7);
        sViewsWithIds.put(R.id.tv_forget, 8);
        sViewsWithIds.put(R.id.keyboard, 9);
    }

    public PasscodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PasscodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order, not slot order; e.g. the keyboard from slot 9
        // comes third.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (AACKeyboardView) bindings[9]
            , (PasswordView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (View) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[3]
            );
        // Clears the tags on both layouts passed to the base before the root view gets this
        // binding stored on it.
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
