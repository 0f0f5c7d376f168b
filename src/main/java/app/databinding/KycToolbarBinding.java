/*
 * Resolves a layout holding a logo, a toolbar and a container frame into four slots, and keeps the
 * root ConstraintLayout in a private field. The public constructor builds the array. The private
 * one passes the three views to the parent, clears the root's tag, registers on the root and calls
 * invalidateAll, which sets bit 0x1 and schedules a pass. executeBindings resets that bit and
 * binds no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.KYCToolBar;

/**
 * Binding for a layout with a ConstraintLayout root and three views fetched by slot number. It
 * declares no local fields, so onFieldChange never matches an id.
 */
public class KycToolbarBinding extends KycToolbarBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    
    static {
        // Slot 0 is the root and the ids take 1 to 3, so the array has 4 slots.
        viewIds = new SparseIntArray();
        viewIds.put(com.briretia.commonbiz.R.id.ivLogo, 1);
        viewIds.put(com.briretia.commonbiz.R.id.toolBar, 2);
        viewIds.put(com.briretia.commonbiz.R.id.fragment_container, 3);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // views

    private final ConstraintLayout rootLayout;


    public KycToolbarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));
    }
    private KycToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent's order is the fragment_container frame (slot 3), ivLogo (slot 1), then
        // toolBar (slot 2). Slot numbers and casts must change together.
        super(bindingComponent, view, 0
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[1]
            , (KYCToolBar) bindings[2]
            );
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(view);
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
            // Non-zero from construction until the scheduled executeBindings clears it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
