/*
 * Maps the status screen's views into StatusPageBinding by resource id under a ConstraintLayout
 * root. No data is bound: invalidateAll sets one dirty bit and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports true only while it is set. onFieldChange returns false
 * because nothing is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;

public class StatusPageBindingImpl extends StatusPageBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        // Slot 0 is the root, so the ten id'd views take slots 1 to 10. The numbers must match the
        // casts in the private constructor.
        viewsWithIds.put(R.id.frame_toolbar, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.ivClose, 3);
        viewsWithIds.put(R.id.iv_status, 4);
        viewsWithIds.put(R.id.tv_notice, 5);
        viewsWithIds.put(R.id.tv_status_content, 6);
        viewsWithIds.put(R.id.tv_action, 7);
        viewsWithIds.put(R.id.placeholder, 8);
        viewsWithIds.put(R.id.processBar, 9);
        viewsWithIds.put(R.id.tv_processing, 10);
    }

    public StatusPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover the root and the ten id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private StatusPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow StatusPageBinding's constructor order. The toolbar frame is slot 1, the
        // toolbar slot 2 and the close icon slot 3. A wrong slot gives a ClassCastException or a
        // wrongly wired field.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[3],
                (ImageView) bindings[4], (Placeholder) bindings[8], (ProgressBar) bindings[9],
                (CustomizedToolbar) bindings[2], (TextView) bindings[7], (TextView) bindings[5],
                (AppCompatTextView) bindings[10], (TextView) bindings[6]);
        // Kept privately because the base class has no field for the root.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the pending state set by the constructor's invalidateAll.
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
