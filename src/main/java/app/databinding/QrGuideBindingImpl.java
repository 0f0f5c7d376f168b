/*
 * Concrete binding for a QR guide layout: two cards, a top bar, a title container with a title and
 * description, and primary and secondary actions, exposed through CheckoutSummaryBinding.
 * mapBindings fills ten slots. Slots 0 and 1 are found without id entries, and slots 2 to 9 come
 * from the id table. All ten go to the parent, so this class keeps no view fields of its own. Only
 * a dirty flag changes at runtime.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briretia.commonbiz.R;

public class QrGuideBindingImpl extends CheckoutSummaryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id table starts at slot 2 because slots 0 and 1 are filled without id entries, from
        // the root and a tagged view.
        sViewsWithIds.put(R.id.fm_qr_guide_card_1, 2);
        sViewsWithIds.put(R.id.fm_qr_guide_card_2, 3);
        sViewsWithIds.put(R.id.vw_qr_guide_top_bar, 4);
        sViewsWithIds.put(R.id.tv_qr_guide_title_container, 5);
        sViewsWithIds.put(R.id.tv_qr_guide_title, 6);
        sViewsWithIds.put(R.id.tv_qr_guide_desc, 7);
        sViewsWithIds.put(R.id.tv_qr_guide_primary, 8);
        sViewsWithIds.put(R.id.tv_qr_guide_second, 9);
    }
    private long mDirtyFlags = -1L;

    public QrGuideBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root) {
        // The 10 is slots 0 and 1 plus eight id entries.
        this(androidxDatabindingComponent, root, mapBindings(androidxDatabindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QrGuideBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root, Object[] bindings) {
        // Parent parameter order again differs from slots. For example, the title at slot 6 is
        // passed eighth and the title container at slot 5 ninth. Slots 1 and 0 go in as the
        // LinearLayout and ConstraintLayout arguments.
        super(androidxDatabindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[3]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[4]
            );
        // The two views located without id entries are held by parent fields, so their tags are
        // cleared through layoutContent and clContent.
        this.layoutContent.setTag(null);
        this.clContent.setTag(null);
        // setRootTag runs after the tags are cleared, so it links the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables are bound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that guards every write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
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
