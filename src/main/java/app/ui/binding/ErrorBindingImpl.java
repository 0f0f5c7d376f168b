/*
 * Concrete error-state binding. It maps five view slots from the inflated layout: slots 1 to 4 go
 * to the parent's fields and slot 0, the root ConstraintLayout, is kept privately. A single dirty
 * flag marks the binding pending until executeBindings clears it. With nothing observed and no
 * variables, that is all a rebind does.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.core.R;

public class ErrorBindingImpl extends ErrorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings: ivError to 1, tvTitle to 2, tvContent to 3, bt_retry to 4;
     * the root at slot 0 is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivError, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.bt_retry, 4);
    }

    // views
    private final ConstraintLayout mboundView0;

    public ErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five is the slot count, indexes 0 to 4, matching the casts below; changing the table
        // means changing this count too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (LottieAnimationView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // The parent has no field for the root layout, so it is held here only so its tag can be
        // cleared before setRootTag attaches this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 replaces the all-bits-set initial value; hasPendingBindings stays true from
            // here until executeBindings sets the flag to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because no observable field is registered, so no change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
