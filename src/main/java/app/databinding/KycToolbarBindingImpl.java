/*
 * Concrete binding for a ConstraintLayout-rooted screen with a logo image, a toolbar and a
 * fragment container, exposed through KycToolbarBinding3. mapBindings collects the views into a
 * four-slot array, and the private constructor casts them into the parent's fields. The root stays
 * here only so its tag can be cleared. A single dirty flag tracks whether a rebind, which does
 * nothing else, is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briretia.commonbiz.R;
import com.briretia.core.view.KYCToolBar;

public class KycToolbarBindingImpl extends KycToolbarBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // top_logo, toolBar and fragment_container take slots 1, 2 and 3; slot 0 is the root.
        sViewsWithIds.put(R.id.top_logo, 1);
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout8;

    public KycToolbarBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root) {
        // The 4 is the root plus the three id entries.
        this(androidxDatabindingComponent, root, mapBindings(androidxDatabindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private KycToolbarBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 3
        // (fragment_container) is passed first, then slot 2 (toolBar), then slot 1 (top_logo), so
        // reordering these breaks the casts.
        super(androidxDatabindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (KYCToolBar) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootLayout8 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag binds the root view to this instance.
        this.rootLayout8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark the only state this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Guarded by the same lock as every write to the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields means no change notification applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
