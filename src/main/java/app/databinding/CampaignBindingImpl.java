/*
 * Concrete binding for a frame-rooted layout with a container, a relative layout, an image button
 * and a Lottie animation view. The public constructor has mapBindings walk the view tree into a
 * five-slot array. The private constructor casts those slots into the fields of
 * LottieOverlayBinding. The layout has no bound expressions, so invalidating and rebinding only
 * toggle a single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.commonbiz.R;

public class CampaignBindingImpl extends LottieOverlayBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root view, which
     * needs no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.rlCampaignContainer, 2);
        sViewsWithIds.put(R.id.ivCampaignButton, 3);
        sViewsWithIds.put(R.id.lavCampaignButton, 4);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootFrameFrame5;

    public CampaignBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root) {
        // The 5 is the slot count: the root at slot 0 plus the four id entries at slots 1 to 4.
        this(androidxDatabindingComponent, root, mapBindings(androidxDatabindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CampaignBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root, Object[] bindings) {
        super(androidxDatabindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (LottieAnimationView) bindings[4]
            , (RelativeLayout) bindings[2]
            );
        this.rootFrameFrame5 = (FrameLayout) bindings[0];
        // Clearing the root's tag removes the marker used to locate it, and setRootTag then links
        // the root view back to this binding.
        this.rootFrameFrame5.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only resets the flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
