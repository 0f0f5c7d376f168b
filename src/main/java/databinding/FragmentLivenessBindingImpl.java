/*
 * Builds the liveness page binding from a 12-slot array: slot 0 is the root ConstraintLayout and
 * slots 1 to 11 are the views found by the ids below. The layout has no variables or expressions.
 * The single dirty flag only tracks a requested rebind: invalidateAll sets it to 1 and
 * executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.biometrics.R;
import com.briretia.liveness.LivenessMaskView;

public class FragmentLivenessBindingImpl extends FragmentLivenessBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;

    static {
        // These slot numbers fix the indexes that the private constructor casts. Adding an id
        // needs slot 12 and a count of 13 in the mapBindings call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_liveness_container, 1);
        sViewsWithIds.put(R.id.mask_view2d, 2);
        sViewsWithIds.put(R.id.iv_success_icon, 3);
        sViewsWithIds.put(R.id.iv_detected_img, 4);
        sViewsWithIds.put(R.id.tv_detecting, 5);
        sViewsWithIds.put(R.id.tv_detection_tip, 6);
        sViewsWithIds.put(R.id.layout_bottom_tip, 7);
        sViewsWithIds.put(R.id.dash_line, 8);
        sViewsWithIds.put(R.id.tv_liveness_retry, 9);
        sViewsWithIds.put(R.id.tv_alternative, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
    }

    public FragmentLivenessBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, FragmentLivenessBindingImpl.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentLivenessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 holds the root view of the included bottom tip, which is wrapped with
        // LayoutLivenessBottomTipBinding.bind. A missing view yields null instead of a bind call
        // on null. The tip binding is not registered as contained, so this binding's rebinds do
        // not reach it.
        super(bindingComponent, root, 0, (View) bindings[8], (FrameLayout) bindings[1], (ImageView) bindings[4],
            (ImageView) bindings[3], (bindings[7] != null) ? LayoutLivenessBottomTipBinding.bind((View) bindings[7]) : null,
            (LivenessMaskView) bindings[2], (ProgressBar) bindings[11], (TextView) bindings[10], (TextView) bindings[5],
            (TextView) bindings[6], (TextView) bindings[9]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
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
