/*
 * Binds the merchant home layout. mapBindings collects twenty-six slots: the root, two includes
 * and twenty-three views mapped by id. The private constructor casts each slot into
 * MerchantHomeBinding's fields by position and registers both includes as children. Lifecycle,
 * invalidate, execute and pending checks are each forwarded to both includes. The layout binds no
 * variables, so executeBindings only clears its own flags and runs the children. A child reporting
 * BR._all through onFieldChange sets its bit, so this binding counts as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.briretia.commonbiz.R;

import app.BR;

public class MerchantHomeBindingImpl extends MerchantHomeBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // setIncludes(0, ...) puts the skeleton include at slot 1 and the no-net include at slot 2,
    // and the id table fills slots 3 to 25, for 26 in all.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
    sIncludes.setIncludes(0, new String[] {"layout_skeleton_merchant_homepage_v2", "layout_no_net_connection"}, new int[] {1, 2}, new int[] {R.layout.layout_skeleton_merchant_homepage_v2, R.layout.layout_no_net_connection});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_top_bg, 3);
    sViewsWithIds.put(R.id.bl_top_container, 4);
    sViewsWithIds.put(R.id.iv_logo, 5);
    sViewsWithIds.put(R.id.refresh_view, 6);
    sViewsWithIds.put(R.id.refresh_header, 7);
    sViewsWithIds.put(R.id.bl_top_action_bar, 8);
    sViewsWithIds.put(R.id.view_shadow_top, 9);
    sViewsWithIds.put(R.id.view_action_bar_bg, 10);
    sViewsWithIds.put(R.id.ifv_back, 11);
    sViewsWithIds.put(R.id.tv_title, 12);
    sViewsWithIds.put(R.id.iv_qa, 13);
    sViewsWithIds.put(R.id.v_action_bar_divider, 14);
    sViewsWithIds.put(R.id.col_main, 15);
    sViewsWithIds.put(R.id.abl_main, 16);
    sViewsWithIds.put(R.id.recycler_view, 17);
    sViewsWithIds.put(R.id.indicator_container, 18);
    sViewsWithIds.put(R.id.indicator_line, 19);
    sViewsWithIds.put(R.id.indicator, 20);
    sViewsWithIds.put(R.id.fl_content, 21);
    sViewsWithIds.put(R.id.ll_bottom_bar, 22);
    sViewsWithIds.put(R.id.v_bottom_line, 23);
    sViewsWithIds.put(R.id.group_bottom, 24);
    sViewsWithIds.put(R.id.tvVoucherTips, 25);
  }

  public MerchantHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private MerchantHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount 2 gives one observed field per include, matching the two flag bits. The
    // arguments follow MerchantHomeBinding's parameter order, not slot order: ablMain comes first
    // but takes slot 16, R.id.abl_main.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[16]
        , (com.google.android.material.internal.BaselineLayout) bindings[8]
        , (com.google.android.material.internal.BaselineLayout) bindings[4]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[21]
        , (androidx.constraintlayout.widget.Group) bindings[24]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[11]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[20]
        , (android.widget.FrameLayout) bindings[18]
        , (android.view.View) bindings[19]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[3]
        , (PromotionItemBindingBase) bindings[2]
        , (SkeletonBinding) bindings[1]
        , (com.briretia.paylater.widget.MerchantBottomBar) bindings[22]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (com.briretia.paylater.widget.EmptyRefreshHeader) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[25]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[9]
        );
    // Clears the tag left on the root view from inflation before setRootTag attaches this binding
    // to it.
    this.rootLayout.setTag(null);
    // Registers each include as a child, so its rebind requests go through this binding.
    setContainedBinding(this.skeletonHomepage);
    setContainedBinding(this.noNetConnection);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the same owner to both includes, so any lifecycle-aware data they observe follows
    // this screen.
    super.setLifecycleOwner(lifecycleOwner);
    this.noNetConnection.setLifecycleOwner(lifecycleOwner);
    this.skeletonHomepage.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    // There are no variables to compute, so clearing the flags and running each include's pending
    // bindings is the whole pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    androidx.databinding.ViewDataBinding.executeBindingsOn(noNetConnection);
    androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonHomepage);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (noNetConnection.hasPendingBindings()) {
        return true;
    }
    if (skeletonHomepage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4 is bit 2, past the two include bits 0x1 and 0x2, so the binding reads as pending until
        // the next executeBindings. Both includes are invalidated as well.
        mDirtyFlags = 4;
    }
    noNetConnection.invalidateAll();
    skeletonHomepage.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is skeletonHomepage (bit 0x1) and 1 is noNetConnection (bit 0x2). Any other
    // id is not handled.
    switch (localFieldId) {
      case 0 :
        return onChangeSkeletonHomepage((PromotionItemBindingBase) object, fieldId);
      case 1 :
        return onChangeNoNetConnection((SkeletonBinding) object, fieldId);
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): skeletonHomepage
      flag 1 (0x2L): noNetConnection
    flag mapping end*/

  private boolean onChangeSkeletonHomepage(
      PromotionItemBindingBase SkeletonHomepage,
      int fieldId) {
    // Only BR._all, meaning every property of the child changed, sets the bit and returns true.
    // Other ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNoNetConnection(
      SkeletonBinding NoNetConnection, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
