/*
 * Binds the list layout and its three included layouts. mapBindings fills a 12-slot array, and the
 * private constructor hands eight views and three include bindings to SkuListBinding, registers
 * the includes as contained bindings and keeps slot 0 as mboundView0. dirtyFlags holds bits 0x1,
 * 0x2 and 0x4 for the includes and 0x8 for a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each cover this binding and all three includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;

import com.briretia.commonbiz.R;

public class SkuListBindingImpl extends SkuListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve is the total slot count: the root at 0, the three includes registered under it at 1
    // to 3, and the eight mapped ids at 4 to 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(
        0,
        new String[]{"fragment_new_sku_list_skeleton_screen", "layout_error_sku",
            "layout_empty_sku"},
        new int[]{1, 2, 3},
        new int[]{R.layout.fragment_new_sku_list_skeleton_screen, R.layout.layout_error_sku,
            R.layout.layout_empty_sku});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_top_bar, 4);
    sViewsWithIds.put(R.id.crl_header, 5);
    sViewsWithIds.put(R.id.tv_newest, 6);
    sViewsWithIds.put(R.id.tv_popular, 7);
    sViewsWithIds.put(R.id.ll_price, 8);
    sViewsWithIds.put(R.id.ivPriceOrder, 9);
    sViewsWithIds.put(R.id.recycler_view, 10);
    sViewsWithIds.put(R.id.ivScrollToTop, 11);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SkuListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SkuListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 3 gives one observed slot per include, matching the three cases of
    // onFieldChange.
    super(bindingComponent, root, 3
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (IconTextBinding2) bindings[3]
        , (SecondaryActionButtonBinding) bindings[2]
        , (ShimmerSkeletonBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
    );
    // Registers each include as contained in this binding so that its rebind requests go through
    // this one.
    setContainedBinding(skeletonLayout);
    setContainedBinding(errorLayout);
    setContainedBinding(emptyLayout);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than adds: with 0x2 pending, invalidateAll leaves only 0x8. Each include
      // is invalidated as well, so its own mask is set.
      dirtyFlags = 0x8L;
    }
    emptyLayout.invalidateAll();
    errorLayout.invalidateAll();
    skeletonLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checked after the own mask, so a pending include makes this true even when dirtyFlags is 0.
    if (emptyLayout.hasPendingBindings()) {
      return true;
    }
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    if (skeletonLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyLayout.setLifecycleOwner(lifecycleOwner);
    errorLayout.setLifecycleOwner(lifecycleOwner);
    skeletonLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field id maps to one bit: 0 sets 0x1, 1 sets 0x2 and 2 sets 0x4, and any other id
    // returns false. For example, starting from 0, BR._all on fields 1 and 2 gives 0x6.
    switch (localFieldId) {
      case 0:
        return onChangeSkeletonScreen(
            (IconTextBinding2) object, fieldId);
      case 1:
        return onChangeErrorSku(
            (SecondaryActionButtonBinding) object, fieldId);
      case 2:
        return onChangeEmptySku(
            (ShimmerSkeletonBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSkeletonScreen(IconTextBinding2 SkeletonScreen, int fieldId) {
    // Only BR._all marks the include dirty. Any other field id is reported as unhandled.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeErrorSku(SecondaryActionButtonBinding ErrorSku, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEmptySku(ShimmerSkeletonBinding EmptySku, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  // bit mask of pending changes
  private long dirtyFlags = 0xffffffffffffffffL;

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0x0L;
    }
    // The mask is cleared before the includes run any pending passes, in the order empty, error,
    // then skeleton.
    executeBindingsOn(emptyLayout);
    executeBindingsOn(errorLayout);
    executeBindingsOn(skeletonLayout);
  }
}
