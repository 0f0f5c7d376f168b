/*
 * Concrete binding for a passcode settings screen: a FrameLayout root with a toolbar and three
 * ItemPassword rows for change, forget and disable. It exposes them through PasswordItemsBinding.
 * The public constructor has mapBindings locate the views into five slots. The private constructor
 * passes the rows and toolbar to the parent in its parameter order and keeps the root locally. The
 * dirty flag is the only mutable state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.widget.ItemPassword;

public class PasscodeBindingImpl extends PasswordItemsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar and three rows take slots 1 to 4; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ip_change_passcode, 2);
        sViewsWithIds.put(R.id.ip_forget_passcode, 3);
        sViewsWithIds.put(R.id.ip_disable_passcode, 4);
    }
    private long mDirtyFlags = -1L;
    /**
     * Kept only so its tag can be cleared.
     */
    private final FrameLayout rootFrameFrame5;

    public PasscodeBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root) {
        // The 5 is the root plus four id entries.
        this(androidxDatabindingComponent, root, mapBindings(androidxDatabindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PasscodeBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: change (slot 2), then disable (slot 4), then
        // forget (slot 3), then the toolbar (slot 1). Swapping two ItemPassword slots would
        // compile but wire the wrong rows.
        super(androidxDatabindingComponent, root, 0
            , (ItemPassword) bindings[2]
            , (ItemPassword) bindings[4]
            , (ItemPassword) bindings[3]
            , (CustomizedToolbar) bindings[1]
            );
        this.rootFrameFrame5 = (FrameLayout) bindings[0];
        // Removing the root's tag lets setRootTag associate the root with this binding.
        this.rootFrameFrame5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the pending bit, and requestRebind schedules executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, for visibility across threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields, nothing can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the rebind; there is no view to update.
            mDirtyFlags = 0;
        }
    }
}
