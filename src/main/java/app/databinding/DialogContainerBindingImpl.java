/*
 * Binds a dialog layout whose root is a constraint layout holding two id-bearing views, and feeds
 * them to FrameContainerBinding2 as a frame container and a constraint layout. The public
 * constructor maps the tree into three slots. The private one passes slot 2 and then slot 1 up,
 * tags the root and schedules a first rebind. With no bound variables, executeBindings only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class DialogContainerBindingImpl
extends FrameContainerBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block below. Slot numbers 1 and 2 index the array returned by
     * mapBindings, with slot 0 taken by the root, which is why the constructor asks for 3 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.vc_dialog, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
    }

    public DialogContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, DialogContainerBindingImpl.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout)bindings[2], (ConstraintLayout)bindings[1]);
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
