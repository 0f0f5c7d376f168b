/*
 * Binds the merchant home page layout, which embeds a skeleton layout and a no-network layout
 * beside eighteen id-mapped views. The public constructor has mapBindings fill a 19-slot array,
 * and the private one passes views and both include bindings to MerchantBinding, then registers
 * the includes as contained bindings. dirtyFlags keeps one bit per include plus one for a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also
 * cover footer and skeleton.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;

import com.briretia.commonbiz.R;

public class MerchantHomepageBindingImpl extends MerchantBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Nineteen is the size of the whole bindings array. setIncludes places the two layouts under
    // the root at index 0 and puts their bindings in slots 1 and 2, leaving slots 3 to 18 for
    // sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(
        0,
        new String[]{"layout_skeleton_merchant_homepage_v2", "layout_no_net_connection"},
        new int[]{1, 2},
        new int[]{R.layout.layout_skeleton_merchant_homepage_v2, R.layout.layout_no_net_connection});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_top_bg, 3);
    sViewsWithIds.put(R.id.bl_top_container, 4);
    sViewsWithIds.put(R.id.iv_logo, 5);
    sViewsWithIds.put(R.id.refresh_view, 6);
    sViewsWithIds.put(R.id.refresh_header, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
    sViewsWithIds.put(R.id.bl_top_action_bar, 9);
    sViewsWithIds.put(R.id.view_shadow_top, 10);
    sViewsWithIds.put(R.id.view_action_bar_bg, 11);
    sViewsWithIds.put(R.id.ifv_back, 12);
    sViewsWithIds.put(R.id.tv_title, 13);
    sViewsWithIds.put(R.id.v_action_bar_divider, 14);
    sViewsWithIds.put(R.id.ll_bottom_bar, 15);
    sViewsWithIds.put(R.id.v_bottom_line, 16);
    sViewsWithIds.put(R.id.group_bottom, 17);
    sViewsWithIds.put(R.id.tvVoucherTips, 18);
  }

  public MerchantHomepageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private MerchantHomepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives one observed slot per include, matching the two cases in
    // onFieldChange. bindings[0] is the root and is passed to the superclass rather than kept in
    // this class.
    super(bindingComponent, root, 2
        , (com.google.android.material.internal.BaselineLayout) bindings[9]
        , (com.google.android.material.internal.BaselineLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Group) bindings[17]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[12]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (PromotionItemBindingBase) bindings[2]
        , (SkeletonBinding) bindings[1]
        , (com.briretia.paylater.widget.MerchantBottomBar) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.briretia.paylater.widget.EmptyRefreshHeader) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[10]
    );
    this.topLayout.setTag(null);
    // Registers each include as contained in this binding, so its rebind requests are routed
    // through this one. footer and skeleton are MerchantBinding fields filled by the constructor
    // call above.
    setContainedBinding(skeleton);
    setContainedBinding(footer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 marks a full invalidation and replaces any pending include bits. Both includes are
      // invalidated too, so their own masks are set as well.
      dirtyFlags = 0x4L;
    }
    footer.invalidateAll();
    skeleton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts, so this returns true even when this binding's own
    // mask is 0.
    if (footer.hasPendingBindings()) {
      return true;
    }
    if (skeleton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    footer.setLifecycleOwner(lifecycleOwner);
    skeleton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is cast to SkeletonBinding and sets bit 0x1, and local field 1 is cast to
    // PromotionItemBindingBase and sets bit 0x2. Any other id is ignored. For example, from a
    // clear mask, a BR._all change on field 1 leaves dirtyFlags at 0x2.
    switch (localFieldId) {
      case 0:
        return onChangeSkeletonHomepage((SkeletonBinding) object, fieldId);
      case 1:
        return onChangeNoNetConnection((PromotionItemBindingBase) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSkeletonHomepage(SkeletonBinding
  SkeletonHomepage, int fieldId) {
    // Only BR._all counts. Other field ids return false and leave the mask untouched.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNoNetConnection(PromotionItemBindingBase
  NoNetConnection, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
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
    // The mask is cleared first, then each include runs any pending pass of its own, footer before
    // skeleton.
    executeBindingsOn(footer);
    executeBindingsOn(skeleton);
  }
}
