/*
 * Binds the liveness page layout. The id map places the logo, toolbar and fragment container at
 * indices 1 to 3 of the mapped array, and index 0 is the root LinearLayout; those views are handed
 * to the parent's fields. There are no variables, so the dirty flag only records whether a rebind
 * was requested: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports
 * it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.biometrics.R;
import com.briretia.core.view.KYCToolBar;

public class ActivityLivenessBindingImpl extends ActivityLivenessBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_logo, 1);
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    public ActivityLivenessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: the root plus the three ids listed above.
        this(bindingComponent, root, ActivityLivenessBindingImpl.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityLivenessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (KYCToolBar) bindings[2], (ImageView) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        // The root's own tag is cleared before setRootTag marks the root with this binding.
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
