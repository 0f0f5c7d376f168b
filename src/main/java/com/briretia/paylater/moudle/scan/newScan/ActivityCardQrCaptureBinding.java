/*
 * The constructor binds the root and five children from mapBindings' array. Slot 0 is the root,
 * and slots 1 to 5 follow the ids in sViewsWithIds. With nothing to bind, a rebind only resets
 * mDirtyFlags: invalidateAll sets one bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.briretia.paylater.moudle.scan.newScan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.scan.ViewfinderViewEx;
import com.journeyapps.barcodescanner.BarcodeView;

/**
 * Binds activity_card_qr_capture, the card QR screen's layout, in the generated form of the other
 * scan bindings: its five views are found by id; it has no variables.
 */
public class ActivityCardQrCaptureBinding extends ViewDataBinding {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is mapped to an array slot, and that slot must match the cast in the private
        // constructor; for example, faq_view at 4 is read as the TextView in bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barcodeView, 1);
        sViewsWithIds.put(R.id.viewfinder_view, 2);
        sViewsWithIds.put(R.id.toolbar_container, 3);
        sViewsWithIds.put(R.id.faq_view, 4);
        sViewsWithIds.put(R.id.select_photo_view, 5);
    }

    @NonNull
    public final BarcodeView barcodeView;
    @NonNull
    public final ViewfinderViewEx viewfinderView;
    @NonNull
    public final CustomizedToolbar toolbarContainer;
    @NonNull
    public final TextView faqView;
    @NonNull
    public final ImageView selectPhotoView;

    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityCardQrCaptureBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCardQrCaptureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.barcodeView = (BarcodeView) bindings[1];
        this.viewfinderView = (ViewfinderViewEx) bindings[2];
        this.toolbarContainer = (CustomizedToolbar) bindings[3];
        this.faqView = (TextView) bindings[4];
        this.selectPhotoView = (ImageView) bindings[5];
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // The root is tagged with this binding, so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flag is read and written under this lock because invalidateAll may run on another
        // thread.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so no change ever triggers a rebind.
        return false;
    }
}
