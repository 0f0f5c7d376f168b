/*
 * Binds the IQA layout's root and five views into public final fields. mapBindings fills a
 * six-slot array using the slot numbers in sViewsWithIds, the private constructor casts each slot
 * to its field's type, and invalidateAll schedules the first pass. No variable is bound, so
 * setVariable rejects every id and the dirty flag only records whether a pass is pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import camera.IqaCameraView;

import com.briretia.paylater.R;
import com.briretia.paylater.moudle.credit.ui.camera.CameraViewIqaMask;
import com.briretia.paylater.widget.IqaScanStateLayout;

/**
 * Generated-style binding of layout_iqa: the IQA camera view, its preview area, the card mask, the scan state and the
 * tip text.
 */
public class LayoutIqaBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Maps each view id to its array slot; the private constructor must read the same numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.previewView, 2);
        sViewsWithIds.put(R.id.cameraMask, 3);
        sViewsWithIds.put(R.id.iqaScanStateLayout, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
    }

    public final IqaCameraView cameraView;
    public final View previewView;
    public final CameraViewIqaMask cameraMask;
    public final IqaScanStateLayout iqaScanStateLayout;
    public final TextView tvTip;
    private long mDirtyFlags = -1L;

    public LayoutIqaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutIqaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's class in the layout, or the constructor throws
        // ClassCastException.
        this.cameraView = (IqaCameraView) bindings[1];
        this.previewView = (View) bindings[2];
        this.cameraMask = (CameraViewIqaMask) bindings[3];
        this.iqaScanStateLayout = (IqaScanStateLayout) bindings[4];
        this.tvTip = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field started with every bit set and is narrowed to 1 here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so callers learn that this binding takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
