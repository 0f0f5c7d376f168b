/*
 * Binds the compliance layout's root and its one icon view. mapBindings fills a two-slot array,
 * the private constructor takes the icon from slot 1, and invalidateAll schedules the first pass.
 * No variable is bound, so the dirty flag only tracks a pending pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.briretia.paylater.R;

/**
 * Generated-style binding of layout_iqa_compliance: the compliance tip's icon.
 */
public class LayoutIqaComplianceBinding extends androidx.databinding.ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
    }

    public final android.widget.ImageView icon;
    private long mDirtyFlags = -1L;

    public LayoutIqaComplianceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the icon at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutIqaComplianceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 is the view with id icon, cast to ImageView.
        this.icon = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        // Stores this binding on the root before scheduling the first pass.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never asks for a rebind.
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
