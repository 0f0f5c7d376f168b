/*
 * Binds fragment_ocr_iqa_camera into public final fields. mapBindings fills a 23-slot array by
 * view id, and the constructor copies each slot into its field. The views at slots 2 and 3 are
 * wrapped in their own binding objects rather than stored as views. No variables, expressions or
 * observed fields exist, so the one dirty flag only records a requested rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.briretia.paylater.R;

/**
 * Generated-style binding of fragment_ocr_iqa_camera: the camera preview, the ID type header, the front and back photo frames, the compliance tip and the take-photo and confirm buttons.
 */
public class IqaCameraBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each id maps to its slot, 1 to 22. Slot 0 is the root, so the size passed to mapBindings is
     * 23. A new id needs slot 23 and a size of 24.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ffCameraPreview, 1);
        sViewsWithIds.put(R.id.headerBinding, 2);
        sViewsWithIds.put(R.id.frameTop, 3);
        sViewsWithIds.put(R.id.dashLine, 4);
        sViewsWithIds.put(R.id.frameBottom, 5);
        sViewsWithIds.put(R.id.ivFront, 6);
        sViewsWithIds.put(R.id.ivFrontCover, 7);
        sViewsWithIds.put(R.id.prsbFront, 8);
        sViewsWithIds.put(R.id.ivFrontSuccess, 9);
        sViewsWithIds.put(R.id.btnRetakeForFront, 10);
        sViewsWithIds.put(R.id.subtitleText, 11);
        sViewsWithIds.put(R.id.frameMiddle, 12);
        sViewsWithIds.put(R.id.ivBack, 13);
        sViewsWithIds.put(R.id.ivBackCover, 14);
        sViewsWithIds.put(R.id.prsbBack, 15);
        sViewsWithIds.put(R.id.ivBackSuccess, 16);
        sViewsWithIds.put(R.id.btnRetakeForBack, 17);
        sViewsWithIds.put(R.id.iconThree, 18);
        sViewsWithIds.put(R.id.clCameraTake, 19);
        sViewsWithIds.put(R.id.helpButton, 20);
        sViewsWithIds.put(R.id.clConfirm, 21);
        sViewsWithIds.put(R.id.submitButton, 22);
    }

    public final android.widget.FrameLayout ffCameraPreview;
    public final LayoutIqaIdTypeBinding headerBinding;
    public final LayoutIqaComplianceBinding frameTop;
    public final android.view.View dashLine;
    public final androidx.constraintlayout.widget.ConstraintLayout frameBottom;
    public final android.widget.ImageView ivFront;
    public final android.widget.ImageView ivFrontCover;
    public final android.widget.ProgressBar prsbFront;
    public final android.widget.ImageView ivFrontSuccess;
    public final android.widget.ImageView btnRetakeForFront;
    public final android.widget.TextView subtitleText;
    public final androidx.constraintlayout.widget.ConstraintLayout frameMiddle;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivBackCover;
    public final android.widget.ProgressBar prsbBack;
    public final android.widget.ImageView ivBackSuccess;
    public final android.widget.ImageView btnRetakeForBack;
    public final android.widget.TextView iconThree;
    public final androidx.constraintlayout.widget.ConstraintLayout clCameraTake;
    public final com.briretia.core.widget.VisibleObserveableImageButton helpButton;
    public final androidx.constraintlayout.widget.ConstraintLayout clConfirm;
    public final android.widget.TextView submitButton;
    /**
     * Starts as all ones. The constructor's invalidateAll overwrites it with 0x1 before the
     * constructor returns.
     */
    private long mDirtyFlags = -1L;

    public IqaCameraBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No include table is passed, so mapBindings creates no included bindings. Slots for ids
        // that no view carries stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private IqaCameraBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is not kept as a field. The root view is marked through setRootTag
        // below.
        super(bindingComponent, root, 0);
        this.ffCameraPreview = (android.widget.FrameLayout) bindings[1];
        // The header and compliance views at slots 2 and 3 get new binding objects built over
        // them. These are not registered as contained bindings, so this binding's rebinds do not
        // run theirs.
        this.headerBinding = new LayoutIqaIdTypeBinding(bindingComponent, (View) bindings[2]);
        this.frameTop = new LayoutIqaComplianceBinding(bindingComponent, (View) bindings[3]);
        this.dashLine = (android.view.View) bindings[4];
        this.frameBottom = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.ivFront = (android.widget.ImageView) bindings[6];
        this.ivFrontCover = (android.widget.ImageView) bindings[7];
        this.prsbFront = (android.widget.ProgressBar) bindings[8];
        this.ivFrontSuccess = (android.widget.ImageView) bindings[9];
        this.btnRetakeForFront = (android.widget.ImageView) bindings[10];
        this.subtitleText = (android.widget.TextView) bindings[11];
        this.frameMiddle = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.ivBack = (android.widget.ImageView) bindings[13];
        this.ivBackCover = (android.widget.ImageView) bindings[14];
        this.prsbBack = (android.widget.ProgressBar) bindings[15];
        this.ivBackSuccess = (android.widget.ImageView) bindings[16];
        this.btnRetakeForBack = (android.widget.ImageView) bindings[17];
        this.iconThree = (android.widget.TextView) bindings[18];
        this.clCameraTake = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.helpButton = (com.briretia.core.widget.VisibleObserveableImageButton) bindings[20];
        this.clConfirm = (androidx.constraintlayout.widget.ConstraintLayout) bindings[21];
        this.submitButton = (android.widget.TextView) bindings[22];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit used, so assigning it and ORing it give the same state.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only from an invalidateAll until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: every id is refused with false and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, since no view is updated from data.
            mDirtyFlags = 0;
        }
    }
}
