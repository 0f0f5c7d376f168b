/*
 * Binds a layout whose root is a ConstraintLayout holding a toolbar, an image, two text views and
 * a button, and hands those views to ToolbarBindingBase. The public constructor has mapBindings
 * walk the root's hierarchy into a six-slot array, slot 0 for the root and slots 1 to 5 by the ids
 * in sViewsWithIds, and the private constructor casts each slot to its widget type. The dirty flag
 * is the only state. It is shared under the instance lock by executeBindings(),
 * hasPendingBindings() and invalidateAll(), and because onFieldChange() returns false, only
 * invalidateAll() marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;

public class BiometricPromptBinding2 extends ToolbarBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array, and mapBindings stores the view it
     * finds with that id in that slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_biometics, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_prompt, 4);
        sViewsWithIds.put(R.id.bt_confirm, 5);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;

    public BiometricPromptBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 is slot 0 for the root plus the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BiometricPromptBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts rely on the layout's views having these types; a view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[5], (AppCompatImageView) bindings[2], (CustomizedToolbar) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already read, and setRootTag then stores
        // this binding on the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings() runs on a later
        // frame.
        invalidateAll();
    }

    /**
     * Clears every dirty bit under the instance lock shared with hasPendingBindings() and invalidateAll().
     */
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
     * Sets only bit 0, the single flag this binding uses, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No fields are observed (local field count 0), so this returns false for every change and
        // never dirties the binding.
        return false;
    }
}
