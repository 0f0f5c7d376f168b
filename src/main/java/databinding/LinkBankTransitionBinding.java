/*
 * Binds the link-bank transition fragment's root, toolbar and close image. mapBindings fills a
 * three-slot array from the slot numbers in sViewsWithIds, and the private constructor passes the
 * close image and toolbar to the parent class. No variable is bound, so the dirty flag set by
 * invalidateAll and cleared by executeBindings only tracks whether a pass is pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.payment.v1.R;

/**
 * Generated-style binding of fragment_link_bank_transition.
 */
public class LinkBankTransitionBinding extends FragmentLinkBankTransitionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Toolbar goes to slot 1 and the close icon to slot 2; the private constructor reads those
        // same slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
    }
    private long mDirtyFlags = -1L;

    public LinkBankTransitionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LinkBankTransitionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the close image before the toolbar, the reverse of their slot order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (CustomizedToolbar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so the starting all-bits value becomes 1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There is no variable, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
