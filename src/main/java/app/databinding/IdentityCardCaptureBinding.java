/*
 * Binds the identity card capture layout, which includes two nested layouts. The static tables
 * assign 35 slots: slot 0 is the root, slot 1 holds the two includes, which mapBindings() turns
 * into bindings in slots 2 and 3, and slots 4 to 34 come from view ids. The constructor passes 33
 * typed views and bindings to ScrollFormBinding, registers the two contained bindings, and keeps
 * the two layouts the superclass does not take. Dirty state spans the includes: invalidateAll(),
 * hasPendingBindings() and executeBindings() each reach both contained bindings, and a change to
 * an include's value property sets bit 0x1 or 0x2 here.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.widget.VisibleObserveableImageButton;

import app.BR;

public class IdentityCardCaptureBinding extends ScrollFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include table is sized to the full 35-slot array that mapBindings() builds.
    sIncludes = new ViewDataBinding.IncludedLayouts(35);
    // The first argument is the slot of the parent view that holds the includes, slot 1. The
    // names, target slots and layout ids are parallel arrays, so layout_ocr_id_type_column goes to
    // slot 2 and layout_kyc_tip to slot 3.
    sIncludes.setIncludes(1, 
    new String[] {"layout_ocr_id_type_column", "layout_kyc_tip"},
    new int[] {2, 3},
    new int[] {R.layout.layout_ocr_id_type_column,
        R.layout.layout_kyc_tip});
    // Id slots start at 4 because slots 0 to 3 are already the root, the include parent and the
    // two includes.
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
    sViewsWithIds.put(R.id.ff_camera_preview, 25);
    sViewsWithIds.put(R.id.dash_line, 26);
    sViewsWithIds.put(R.id.barrier, 27);
    sViewsWithIds.put(R.id.cl_camera_take, 28);
    sViewsWithIds.put(R.id.gray_line, 29);
    sViewsWithIds.put(R.id.ib_camera_take, 30);
    sViewsWithIds.put(R.id.cl_confirm, 31);
    sViewsWithIds.put(R.id.gray_line_1, 32);
    sViewsWithIds.put(R.id.tv_tip, 33);
    sViewsWithIds.put(R.id.btn_confirm, 34);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout cameraLayout;

  public IdentityCardCaptureBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 35 covers slots 0 to 34, the highest id slot being btn_confirm at 34.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private IdentityCardCaptureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 2 because the two includes are local fields 0 and 1, as onFieldChange() expects. Slot 2
    // (layout_ocr_id_type_column) is cast to ErrorBinding and slot 3 (layout_kyc_tip) to
    // IconLabelBinding.
    super(bindingComponent, root, 2, (Barrier) bindings[27]
        , (Button) bindings[34]
        , (ImageButton) bindings[22]
        , (ImageButton) bindings[13]
        , (ConstraintLayout) bindings[28]
        , (ConstraintLayout) bindings[31]
        , (ConstraintLayout) bindings[5]
        , (ScrollView) bindings[4]
        , (CardView) bindings[17]
        , (CardView) bindings[8]
        , (View) bindings[26]
        , (FrameLayout) bindings[25]
        , (FrameLayout) bindings[16]
        , (FrameLayout) bindings[7]
        , (View) bindings[29]
        , (View) bindings[32]
        , (Guideline) bindings[6]
        , (VisibleObserveableImageButton) bindings[30]
        , (ImageView) bindings[18]
        , (ImageView) bindings[19]
        , (ImageView) bindings[24]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[15]
        , (ErrorBinding) bindings[2]
        , (IconLabelBinding) bindings[3]
        , (ProgressBar) bindings[23]
        , (ProgressBar) bindings[14]
        , (TextView) bindings[20]
        , (TextView) bindings[11]
        , (TextView) bindings[33]
        , (View) bindings[12]
        , (View) bindings[21]
        );
    // Registering the contained bindings links them to this binding so their rebinds are routed
    // through it. This must follow super(), which sets headerBinding and footerBinding.
    setContainedBinding(headerBinding);
    setContainedBinding(footerBinding);
    // Slots 0 and 1 are the only ones the superclass does not receive, so they are kept here; each
    // has its binding tag cleared after mapBindings() has used it.
    this.containerLayout = (ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.cameraLayout = (ConstraintLayout) bindings[1];
    this.cameraLayout.setTag(null);
    // Attaches this binding to the root view for later lookup.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarded to both contained bindings so they use the same lifecycle owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x4, the first bit not used by the includes. It then calls invalidateAll() on both includes so
        // they are marked as well.
        mDirtyFlags = 0x4L;
    }
    // The contained bindings are invalidated before requestRebind(), so a single pass finds all
    // three dirty.
    headerBinding.invalidateAll();
    footerBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either contained binding counts as pending here even when this binding's own
    // flags are 0.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId
  ) {
    // Local field ids 0 and 1 are the two includes, matching the count 2 passed to super(). Any
    // other id returns false and triggers nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutOcrIdType((ErrorBinding) variable, fieldId);
      case 1 :
        return onChangeIconLabel((IconLabelBinding) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutOcrIdType(ErrorBinding ErrorBinding, int fieldId) {
    switch (fieldId) {
      // Only the BR.value property marks this binding. For example, flags of 0x4 become 0x5 after
      // a value change in the ErrorBinding. Returning true makes the library request a rebind.
      case BR.value: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIconLabel(IconLabelBinding IconLabelBinding, int fieldId) {
    switch (fieldId) {
      // Same pattern as above with bit 0x2, so the two includes never share a bit; other
      // properties return false.
      case BR.value: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Own flags are cleared first, then both includes are passed on in the same order as in invalidateAll().
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // executeBindingsOn() runs an include's bindings only when that include reports pending work,
    // so a clean include is skipped.
    ViewDataBinding.executeBindingsOn(headerBinding);
    ViewDataBinding.executeBindingsOn(footerBinding);
  }
}
