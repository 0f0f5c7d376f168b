/*
 * Binds the older liveness page. mapBindings fills a nine-slot array from the layout, with the
 * root ConstraintLayout in slot 0 and the eight mapped views in the slots sViewsWithIds gives
 * them, and those views go to the base class. No variable is bound, so the dirty flag only records
 * that a rebind is due: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.biometrics.R;
import com.briretia.core.view.KYCToolBar;

public class KycLivenessBindingImpl extends KycLivenessBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until its first pass; the
     * constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;

    static {
        // Each value is the array slot where mapBindings puts that view, and the private
        // constructor reads the same slots, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_logo, 1);
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.include_liveness_guide, 3);
        sViewsWithIds.put(R.id.include_liveness_content, 4);
        sViewsWithIds.put(R.id.dash_line, 5);
        sViewsWithIds.put(R.id.layout_kyc_tip, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
        sViewsWithIds.put(R.id.cover_layout, 8);
    }

    public KycLivenessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 for the root and one for each of the eight mapped ids.
        this(bindingComponent, root, KycLivenessBindingImpl.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // The included layouts carry no data-binding tag, so each is bound as a view binding from the
    // view that stands for it.
    private KycLivenessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[8], (View) bindings[5], (FrameLayout) bindings[7],
            LivenessContentBinding.bind((View) bindings[4]), LivenessGuideBinding.bind((View) bindings[3]),
            LayoutLivenessBottomTipBinding.bind((View) bindings[6]), (KYCToolBar) bindings[2], (ImageView) bindings[1]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        // Runs last, after every field is set, so the first scheduled pass sees a finished
        // binding.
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
        // Nothing here is observed, so no field change ever asks for a rebind.
        return false;
    }
}
