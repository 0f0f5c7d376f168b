/*
 * Builds the notice dialog binding: it locates the root ConstraintLayout and five id-mapped views
 * and hands the five to DialogNoticeBinding. Its only state is a dirty flag. There are no
 * expressions to apply, so executeBindings() just clears the flag, and the class serves to expose
 * views and report pending state. invalidateAll(), hasPendingBindings() and executeBindings()
 * synchronize on the instance, and requestRebind() runs outside that lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class DialogNoticeBindingImpl extends DialogNoticeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view ids and values are the array slots, 1 to 5, that the constructor indexes into.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_notice, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_prompt, 4);
        sViewsWithIds.put(R.id.bt_action, 5);
    }

    /**
     * Starts with all bits set, so hasPendingBindings() is true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;

    public DialogNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 6 holds the root in slot 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (bt_action) becomes actionButton, slot 1 (iv_close) becomes closeButton and slot
        // 2 (iv_notice) becomes noticeIcon; a view of another type in the layout throws
        // ClassCastException.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[5], (AppCompatImageButton) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There are no expressions to evaluate, so the whole bind is resetting mDirtyFlags to 0 under
     * the lock.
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
     * Sets bit 0 under the lock, then calls requestRebind() outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false for every field, since with 0 local fields nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
