/*
 * Binds the guide layout. The id table assigns 19 views to slots 1 to 19, from the background
 * images and the ViewPager2 to the login buttons and a Barrier. mapBindings() collects them into a
 * 20-slot array, and the constructor casts each slot and passes it to TransferFormBinding. No
 * variables are bound, so the other methods only track one dirty bit: invalidateAll() sets it and
 * schedules a rebind, and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.briretia.commonbiz.R;

public class GuideBinding extends TransferFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow the layout's view order, not the superclass parameter order. For
    // example, bt_get_start is slot 13 but is passed second, cast to AppCompatButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_background_bottom, 1);
    sViewsWithIds.put(R.id.iv_background_top, 2);
    sViewsWithIds.put(R.id.bg_white, 3);
    sViewsWithIds.put(R.id.guideline_bg_white, 4);
    sViewsWithIds.put(R.id.vp_guide, 5);
    sViewsWithIds.put(R.id.guideline_des, 6);
    sViewsWithIds.put(R.id.llc_guide_description, 7);
    sViewsWithIds.put(R.id.tv_guide_title, 8);
    sViewsWithIds.put(R.id.tv_guide_description, 9);
    sViewsWithIds.put(R.id.fl_indicator_frame, 10);
    sViewsWithIds.put(R.id.indicatorContainer, 11);
    sViewsWithIds.put(R.id.movingIndicator, 12);
    sViewsWithIds.put(R.id.bt_get_start, 13);
    sViewsWithIds.put(R.id.cl_logins, 14);
    sViewsWithIds.put(R.id.cl_biometrics_login, 15);
    sViewsWithIds.put(R.id.iv_biometric, 16);
    sViewsWithIds.put(R.id.tv_biometric_button_name, 17);
    sViewsWithIds.put(R.id.tv_other_method, 18);
    sViewsWithIds.put(R.id.topBarrier, 19);
  }
  /**
   * Starts as -1, with all 64 bits set, so hasPendingBindings() reports pending work even before invalidateAll() has run.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public GuideBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 20 is root slot 0 plus the 19 id slots; it must reach past the highest slot, 19.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private GuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each of slots 1 to 19 is passed exactly once. The casts must match the view types in the
    // layout, or construction fails with a ClassCastException.
    super(bindingComponent, root, 0, (View) bindings[3]
        , (AppCompatButton) bindings[13]
        , (ConstraintLayout) bindings[15]
        , (ConstraintLayout) bindings[14]
        , (FrameLayout) bindings[10]
        , (Guideline) bindings[4]
        , (Guideline) bindings[6]
        , (LinearLayout) bindings[11]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[16]
        , (LinearLayoutCompat) bindings[7]
        , (View) bindings[12]
        , (Barrier) bindings[19]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[18]
        , (ViewPager2) bindings[5]
        );
    // Slot 0 is the root, kept privately as a ConstraintLayout because the superclass does not
    // take it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links this binding to the root view so it can be looked up from that view afterwards.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used; requestRebind() then schedules executeBindings(), which resets the
        // flags to 0.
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
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId
  ) {
      // The local field count is 0, so there is nothing to observe and no change marks this
      // binding dirty.
      return false;
  }

  @Override
  protected void executeBindings() {
    // Clears under the same lock as invalidateAll() and hasPendingBindings(), so a flag set by another thread is never
    // half-seen.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
