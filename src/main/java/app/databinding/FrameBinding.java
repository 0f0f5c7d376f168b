package app.databinding;

import android.view.View;

/**
 * Binds a layout made of a single FrameLayout at slot 0, with no data-driven views.
 */
public class FrameBinding extends FrameBindingBase  {

    private static final androidx.databinding.p_2.i_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FrameBinding(@androidx.annotation.NonNull androidx.databinding.f_2 bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Slot count 1, since sViewsWithIds is null and only the root is tracked.
        this(bindingComponent, root, androidx.databinding.p_2.y(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.frameLayout.setTag(null);
        J(root);
        v();
    }

    @Override
    public void v() {
        synchronized(this) {
                // Sets exactly flag 0x1, replacing the all-ones start value.
                dirtyFlags = 0x1L;
        }
        E();
    }

    @Override
    public boolean t() {
        synchronized(this) {
            // Reads under the same lock that v() and j() use for their writes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean z(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void j() {
        synchronized(this) {
            // Resets the flags. With no observable fields there is nothing else to update.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
