package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.databinding.p_2;

/**
 * Binding for a layout whose only view is its ConstraintLayout root. viewIds and includes are both
 * null because nothing beyond slot 0 is looked up.
 */
public class ConstraintContainerBinding extends PlainBindingBase {
    
    private static final p_2.i_2 includes = null;
    private static final SparseIntArray viewIds = null;

    @Override
    protected boolean z(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // views

    private final ConstraintLayout rootLayout;


    public ConstraintContainerBinding(f_2 bindingComponent, View view) {
        // 1 covers only slot 0, the one slot the constructor reads.
        this(bindingComponent, view, p_2.y(bindingComponent, view, 1, includes, viewIds));
    }
    private ConstraintContainerBinding(f_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            );
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        J(view);
        // Leaves mDirtyFlags at 0x1, overwriting its all-ones starting value.
        v();
    }

    @Override
    public void v() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        E();
    }
    @Override
    public boolean t() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void j() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
