/*
 * Walks the inflated capture layout once, fills a 41-slot array, and passes the views to
 * IdCaptureBinding by index. It has no variables of its own. Its only dynamic parts are the two
 * included-layout bindings: it links them as children, handles their changes, forwards the
 * lifecycle owner to them and runs their bindings on each of its own passes. mDirtyFlags records
 * which child changed or that everything was invalidated, and hasPendingBindings also asks both
 * children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briretia.commonbiz.R;
import com.briretia.core.view.DashedRoundedRectView;
import com.briretia.core.widget.VisibleObserveableImageButton;
import com.briretia.paylater.moudle.credit.ui.camera.CameraViewNewMask;

import io.fotoapparat.view.CameraView;

import app.BR;

public class IdCaptureBindingImpl extends IdCaptureBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 includes two layouts whose bindings fill slots 2 and 3; slot 0 is the root and slots
    // 4 to 40 are views found by id, giving 41 slots.
    sIncludes = new ViewDataBinding.IncludedLayouts(41);
    sIncludes.setIncludes(1, new String[] {"layout_ocr_id_type_column", "layout_kyc_tip"}, new int[] {2, 3},
        new int[] {R.layout.layout_ocr_id_type_column, R.layout.layout_kyc_tip});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_normal_root, 4);
    sViewsWithIds.put(R.id.cl_identity_card_photos, 5);
    sViewsWithIds.put(R.id.guideline1, 6);
    sViewsWithIds.put(R.id.fl_front, 7);
    sViewsWithIds.put(R.id.cv_front, 8);
    sViewsWithIds.put(R.id.iv_front, 9);
    sViewsWithIds.put(R.id.iv_front_cover, 10);
    sViewsWithIds.put(R.id.tv_front_label, 11);
    sViewsWithIds.put(R.id.view_base_point1, 12);
    sViewsWithIds.put(R.id.btn_retake_for_front, 13);
    sViewsWithIds.put(R.id.prsb_front, 14);
    sViewsWithIds.put(R.id.iv_front_success, 15);
    sViewsWithIds.put(R.id.fl_back, 16);
    sViewsWithIds.put(R.id.cv_back, 17);
    sViewsWithIds.put(R.id.iv_back, 18);
    sViewsWithIds.put(R.id.iv_back_cover, 19);
    sViewsWithIds.put(R.id.tv_back_label, 20);
    sViewsWithIds.put(R.id.view_base_point2, 21);
    sViewsWithIds.put(R.id.btn_retake_for_back, 22);
    sViewsWithIds.put(R.id.prsb_back, 23);
    sViewsWithIds.put(R.id.iv_back_success, 24);
    sViewsWithIds.put(R.id.cl_camera_preview, 25);
    sViewsWithIds.put(R.id.cameraView, 26);
    sViewsWithIds.put(R.id.dashed_rect, 27);
    sViewsWithIds.put(R.id.confirm_state_mask, 28);
    sViewsWithIds.put(R.id.new_mask, 29);
    sViewsWithIds.put(R.id.iv_camera_status, 30);
    sViewsWithIds.put(R.id.dash_line, 31);
    sViewsWithIds.put(R.id.tv_compliance, 32);
    sViewsWithIds.put(R.id.barrier, 33);
    sViewsWithIds.put(R.id.cl_camera_take, 34);
    sViewsWithIds.put(R.id.gray_line, 35);
    sViewsWithIds.put(R.id.ib_camera_take, 36);
    sViewsWithIds.put(R.id.cl_confirm, 37);
    sViewsWithIds.put(R.id.gray_line_1, 38);
    sViewsWithIds.put(R.id.tv_tip, 39);
    sViewsWithIds.put(R.id.btn_confirm, 40);
  }

  /**
   * Bits: 0x1 id-type column child, 0x2 tip child, 0x4 full invalidation; the constructor replaces
   * the initial all-ones value with 0x4.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final ConstraintLayout containerLayout;

  public IdCaptureBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 41 passed to mapBindings must equal the slot count given to sIncludes, or the highest id
    // index would not fit the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }
  private IdCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 sizes the observed-field table for ids 0 and 1, the two that onFieldChange handles.
    super(bindingComponent, root, 2
        , (Barrier) bindings[33]
        , (Button) bindings[40]
        , (ImageButton) bindings[22]
        , (ImageButton) bindings[13]
        , (CameraView) bindings[26]
        , (ConstraintLayout) bindings[25]
        , (ConstraintLayout) bindings[34]
        , (ConstraintLayout) bindings[37]
        , (ConstraintLayout) bindings[5]
        , (ScrollView) bindings[4]
        , (View) bindings[28]
        , (CardView) bindings[17]
        , (CardView) bindings[8]
        , (View) bindings[31]
        , (DashedRoundedRectView) bindings[27]
        , (FrameLayout) bindings[16]
        , (FrameLayout) bindings[7]
        , (View) bindings[35]
        , (View) bindings[38]
        , (Guideline) bindings[6]
        , (VisibleObserveableImageButton) bindings[36]
        , (ImageView) bindings[18]
        , (ImageView) bindings[19]
        , (ImageView) bindings[24]
        , (ImageView) bindings[30]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[15]
        , (ErrorBinding) bindings[2]
        , (IconLabelBinding) bindings[3]
        , (CameraViewNewMask) bindings[29]
        , (ProgressBar) bindings[23]
        , (ProgressBar) bindings[14]
        , (TextView) bindings[20]
        , (AppCompatTextView) bindings[32]
        , (TextView) bindings[11]
        , (TextView) bindings[39]
        , (View) bindings[12]
        , (View) bindings[21]
        );
    // Links both nested bindings to this one, so a rebind request from either goes through this
    // binding.
    setContainedBinding(this.idTypeColumn);
    setContainedBinding(this.kycTip);
    // Slots 0 and 1 have no id entry, so mapBindings found them by tag; the tags are cleared once
    // the views are held.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.containerLayout = (ConstraintLayout) bindings[1];
    this.containerLayout.setTag(null);
    // Stores this binding on the root view so it can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing here reads a variable, so the flags are only cleared before the children run.
      mDirtyFlags = 0;
    }
    // Runs any pending bindings in both children on every pass, whichever bit was set.
    ViewDataBinding.executeBindingsOn(idTypeColumn);
    ViewDataBinding.executeBindingsOn(kycTip);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A change pending only in a child still returns true here, so callers that wait on this
    // binding also wait for the children.
    if (idTypeColumn.hasPendingBindings()) {
      return true;
    }
    if (kycTip.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, and both children are invalidated too before the rebind
        // request.
        mDirtyFlags = 0x4L;
    }
    idTypeColumn.invalidateAll();
    kycTip.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids other than 0 and 1 fall through to false, so no bit is set and no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeIdTypeColumn(((ErrorBinding) object), fieldId);
      case 1 :
        return onChangeKycTip(((IconLabelBinding) object), fieldId);
    }
    return false;
  }
  private boolean onChangeIdTypeColumn(ErrorBinding ViewBinding, int fieldId) {
    // Only BR._all as fieldId sets the bit; any other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeKycTip(IconLabelBinding ViewBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Children get the same owner, so their LiveData observation follows this binding's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.idTypeColumn.setLifecycleOwner(lifecycleOwner);
    this.kycTip.setLifecycleOwner(lifecycleOwner);
  }
}
