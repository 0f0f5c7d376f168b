/*
 * Concrete binding for a merchant info layout: a top bar, a logo, a name, a follow label, and
 * three rows with counts for outlets, saved pages and auto-fill. It exposes these through
 * MerchantInfoDialogBinding. The public constructor has mapBindings place nine id-located views
 * plus the root into ten slots. The private one hands nine of them to the parent in its parameter
 * order. Rebinding only clears a dirty flag, because the layout binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briretia.commonbiz.R;

public class MerchantPromotionBindingImpl extends MerchantInfoDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Nine ids occupy slots 1 through 9, in layout order; slot 0 stays free for the root.
        sViewsWithIds.put(R.id.vTopBar, 1);
        sViewsWithIds.put(R.id.ivMerchantLogo, 2);
        sViewsWithIds.put(R.id.tvMerchantName, 3);
        sViewsWithIds.put(R.id.tvFollow, 4);
        sViewsWithIds.put(R.id.llOutlets, 5);
        sViewsWithIds.put(R.id.tvOutletCount, 6);
        sViewsWithIds.put(R.id.llSavePages, 7);
        sViewsWithIds.put(R.id.tvSaveCount, 8);
        sViewsWithIds.put(R.id.llAutoFill, 9);
    }
    private long mDirtyFlags = -1L;
    /**
     * Held only so its tag can be cleared in the constructor.
     */
    private final ConstraintLayout rootLayout8;

    public MerchantPromotionBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root) {
        // The 10 is the root plus nine id entries.
        this(androidxDatabindingComponent, root, mapBindings(androidxDatabindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MerchantPromotionBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters. For example, ivMerchantLogo at
        // slot 2 goes first, llOutlets at slot 5 goes second, and vTopBar at slot 1 goes last.
        // Each cast must match the view type declared in the layout.
        super(androidxDatabindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (View) bindings[1]
            );
        this.rootLayout8 = (ConstraintLayout) bindings[0];
        // Removing the root's tag lets setRootTag register this binding on the root.
        this.rootLayout8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pending rebind; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, resetting the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
}
