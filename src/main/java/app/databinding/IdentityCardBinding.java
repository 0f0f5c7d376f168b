/*
 * Binds an identity-card photo screen: front and back photo frames with retake buttons, progress
 * bars and success marks, a camera preview with mask and shutter button, and one included layout.
 * mapBindings fills a 33-slot array from the id and include tables, and the private constructor
 * casts each slot into a superclass field. The included binding is registered as a child.
 * executeBindings, hasPendingBindings and invalidateAll each forward to it, so the child stays in
 * step with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briretia.commonbiz.R;

import app.BR;

public class IdentityCardBinding extends CameraBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Size 33 covers slot 0 for the root plus slots 1 to 32. The include entry says the view
        // in slot 1 holds layout_ocr_id_type_column, whose binding is stored in slot 2.
        includedLayouts = new IncludedLayouts(33);
        includedLayouts.setIncludes(1,
            new String[]{"layout_ocr_id_type_column"},
            new int[]{2},
            new int[]{R.layout.layout_ocr_id_type_column});
        // Each entry maps one view id to one slot, filling slots 3 to 32. A further id would need
        // slot 33 and a larger array size above.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sv_content, 3);
        viewsWithIds.put(R.id.tv_qa, 4);
        viewsWithIds.put(R.id.cl_identity_card_photos, 5);
        viewsWithIds.put(R.id.guideline1, 6);
        viewsWithIds.put(R.id.fl_front, 7);
        viewsWithIds.put(R.id.cv_front, 8);
        viewsWithIds.put(R.id.iv_front, 9);
        viewsWithIds.put(R.id.iv_front_cover, 10);
        viewsWithIds.put(R.id.tv_front_label, 11);
        viewsWithIds.put(R.id.view_base_point1, 12);
        viewsWithIds.put(R.id.btn_retake_for_front, 13);
        viewsWithIds.put(R.id.prsb_front, 14);
        viewsWithIds.put(R.id.iv_front_success, 15);
        viewsWithIds.put(R.id.fl_back, 16);
        viewsWithIds.put(R.id.cv_back, 17);
        viewsWithIds.put(R.id.iv_back, 18);
        viewsWithIds.put(R.id.iv_back_cover, 19);
        viewsWithIds.put(R.id.tv_back_label, 20);
        viewsWithIds.put(R.id.view_base_point2, 21);
        viewsWithIds.put(R.id.btn_retake_for_back, 22);
        viewsWithIds.put(R.id.prsb_back, 23);
        viewsWithIds.put(R.id.iv_back_success, 24);
        viewsWithIds.put(R.id.cl_camera_preview, 25);
        viewsWithIds.put(R.id.cameraView, 26);
        viewsWithIds.put(R.id.mask, 27);
        viewsWithIds.put(R.id.iv_camera_status, 28);
        viewsWithIds.put(R.id.cl_camera_take, 29);
        viewsWithIds.put(R.id.ib_camera_take, 30);
        viewsWithIds.put(R.id.next, 31);
        viewsWithIds.put(R.id.ll_buttom_tip, 32);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public IdentityCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, includedLayouts, viewsWithIds));
    }
    private IdentityCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included binding. Slot order follows the
        // superclass parameter list, not the slot numbers. A cast that does not match the view
        // type in the layout fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[13]
            , (io.fotoapparat.view.CameraView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.briretia.core.widget.VisibleObserveableImageButton) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (ErrorBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[32]
            , (com.briretia.paylater.moudle.credit.ui.camera.CameraViewMask) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[21]
            );
        this.layoutOverlay.setTag(null);
        // Marks the included binding as a child of this one, so a rebind request from the child is
        // passed up to this binding.
        setContainedBinding(this.cornerOverlay);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because it touches cornerOverlay and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int field) {
        switch(fieldId) {
            case 0 :
                return onChangeIdTypeBinding((ErrorBinding) object, field);
        }
        return false;
    }
    private boolean onChangeIdTypeBinding(ErrorBinding ViewModel, int fieldId) {
        // Only BR._all, a change of the whole child, sets bit 0x1 and returns true. Any other
        // property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes LiveData against the same lifecycle as this
        // one.
        this.cornerOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing here reads any state, so a rebind only clears the flags and then runs the
            // child's pending bindings.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.cornerOverlay);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for this binding too, even when its own flags are
        // zero.
        if (cornerOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. The initial all-ones value, or a set bit
                // 0x1, becomes 0x2, which is nonzero, so hasPendingBindings stays true until
                // executeBindings clears it.
                this.dirtyFlags = 0x2L;
        }
        this.cornerOverlay.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cornerOverlay
        flag 1 (0x2L): null
    flag mapping end*/
}
