/*
 * Concrete binding for a ConstraintLayout-rooted layout that holds one captcha container view,
 * exposed through RootConstraintBinding. The public constructor has mapBindings fill a two-slot
 * array from the view tree, and the private one casts slot 1 into the parent's field. It keeps
 * slot 0, the root, itself. A single dirty flag is set by invalidateAll and cleared by
 * executeBindings, since nothing is bound by expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briretia.commonbiz.R;

public class CaptchaBindingImpl extends RootConstraintBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the only id lookup; slot 0 is the root.
        sViewsWithIds.put(R.id.captcha_container, 1);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayoutLayout8;

    public CaptchaBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root) {
        // The 2 covers the root plus the one captcha container.
        this(androidxDatabindingComponent, root, mapBindings(androidxDatabindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CaptchaBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root, Object[] bindings) {
        super(androidxDatabindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            );
        this.rootLayoutLayout8 = (ConstraintLayout) bindings[0];
        // Removing the root's tag before setRootTag lets the root view point at this binding
        // instead.
        this.rootLayoutLayout8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; 1 is enough because there is only
                // one flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock used by invalidateAll and executeBindings, so a write from
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no change can ever be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
