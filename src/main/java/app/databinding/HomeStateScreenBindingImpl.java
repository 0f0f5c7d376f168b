/*
 * Binds the home state screen, whose root holds three included layouts (skeleton, load error and
 * normal state) plus three campaign views found by id. mapBindings fills a seven-slot array from
 * the include table and the id table. The private constructor casts each slot into a field of
 * HomeStateScreenBinding and registers the three includes as children. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each forward to all three child
 * bindings. A change that a child reports through onFieldChange sets that child's bit in
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.briretia.commonbiz.R;

import app.BR;
import app.ui.binding.ErrorScrollBinding;

public class HomeStateScreenBindingImpl extends HomeStateScreenBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The root is at slot 0, the includes at 1 to 3 and the id-mapped views at 4 to 6.
    // setIncludes(0, ...) places the includes directly under slot 0, and its three arrays line up
    // by position, so layout_load_error goes to slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"fragment_new_home_state_skeleton_screen", "layout_load_error", "fragment_new_home_state_normal"}, new int[] {1, 2, 3}, new int[] {R.layout.fragment_new_home_state_skeleton_screen, com.briretia.core.R.layout.layout_load_error, R.layout.fragment_new_home_state_normal});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlCampaignContainer, 4);
    sViewsWithIds.put(R.id.ivCampaignButton, 5);
    sViewsWithIds.put(R.id.lavCampaignButton, 6);
  }

  public HomeStateScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HomeStateScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // By slot, layoutError takes the layout_load_error include, layoutNormal takes the normal
    // state include, and layoutLoading takes the skeleton screen include. localFieldCount 3 covers
    // all three.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (ErrorScrollBinding) bindings[2]
        , (HomeBinding) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (android.widget.RelativeLayout) bindings[4]
        , (HomeSkeletonBinding) bindings[1]
        );
    this.rootLayout.setTag(null);
    setContainedBinding(this.layoutError);
    setContainedBinding(this.layoutNormal);
    setContainedBinding(this.layoutLoading);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.layoutLoading.setLifecycleOwner(lifecycleOwner);
    this.layoutError.setLifecycleOwner(lifecycleOwner);
    this.layoutNormal.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // No variables are bound here, so the whole pass is running any pending bindings of the three
    // includes.
    androidx.databinding.ViewDataBinding.executeBindingsOn(layoutLoading);
    androidx.databinding.ViewDataBinding.executeBindingsOn(layoutError);
    androidx.databinding.ViewDataBinding.executeBindingsOn(layoutNormal);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending if this binding is dirty or any include still has work. The checks stop at the first
    // one that is true.
    if (layoutLoading.hasPendingBindings()) {
        return true;
    }
    if (layoutError.hasPendingBindings()) {
        return true;
    }
    if (layoutNormal.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is bit 4, which lies outside the three include bits in the flag mapping. Any nonzero
        // value keeps hasPendingBindings true until executeBindings resets it.
        mDirtyFlags = 16;
    }
    layoutLoading.invalidateAll();
    layoutError.invalidateAll();
    layoutNormal.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids follow the flag bits (0 layoutLoading, 1 layoutError, 2 layoutNormal), not the constructor
    // order.
    switch (localFieldId) {
      case 0 :
        return onChangeNormalState((HomeSkeletonBinding) object, fieldId);
      case 1 :
        return onChangeSkeletonScreen((ErrorScrollBinding) object, fieldId);
      case 2 :
        return onChangeLoadError((HomeBinding) object, fieldId);
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): layoutLoading
      flag 1 (0x2L): layoutError
      flag 2 (0x4L): layoutNormal
    flag mapping end*/

  private boolean onChangeNormalState(HomeSkeletonBinding NormalState,
      int fieldId) {
    // Only BR._all, meaning every property of the child changed, sets bit 0x1 and returns true.
    // Any other field id is reported as unhandled.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSkeletonScreen(
      ErrorScrollBinding SkeletonScreen, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadError(HomeBinding LoadError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
}
