/*
 * Declares the view references for the merchant home screen: top-bar views, a refresh layout with
 * its header, a coordinator with a list, tab indicator and content frame, a bottom bar, and two
 * included layouts held as bindings. The protected constructor takes all twenty-six references
 * after the component, root and observed-field count. It forwards those first three to
 * ViewDataBinding and assigns the rest to public final fields. Because MerchantHomeBindingImpl
 * passes the views by position, its super call must follow this parameter order exactly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.paylater.widget.EmptyRefreshHeader;
import com.briretia.paylater.widget.MerchantBottomBar;
import com.google.android.material.internal.BaselineLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MerchantHomeBinding extends androidx.databinding.ViewDataBinding {
  public final LinearLayout ablMain;

  public final BaselineLayout blTopActionBar;

  public final BaselineLayout blTopContainer;

  public final CoordinatorLayout colMain;

  public final ConstraintLayout rootLayout;

  public final FrameLayout flContent;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  public final Group groupBottom;

  public final ImageFilterView ifvBack;

  public final MagicIndicator indicator;

  public final FrameLayout indicatorContainer;

  public final View indicatorLine;

  public final ImageFilterView ivLogo;

  public final ImageView ivQa;

  public final ImageView ivTopBg;

  /**
   * Typed as the binding of an included layout, not as a view, so callers reach the include's
   * views through it. MerchantHomeBindingImpl fills this field from slot 2, the
   * layout_no_net_connection include, and fills noNetConnection from slot 1,
   * layout_skeleton_merchant_homepage_v2.
   */
  public final PromotionItemBindingBase skeletonHomepage;

  public final SkeletonBinding noNetConnection;

  public final MerchantBottomBar llBottomBar;

  public final RecyclerView recyclerView;

  public final EmptyRefreshHeader refreshHeader;

  public final SmartRefreshLayout refreshView;

  public final TextView tvTitle;

  public final TextView tvVoucherTips;

  public final View vActionBarDivider;

  public final View vBottomLine;

  public final View viewActionBarBg;

  public final View viewShadowTop;

  protected MerchantHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ablMain, BaselineLayout blTopActionBar, BaselineLayout blTopContainer,
      CoordinatorLayout colMain, ConstraintLayout rootLayout, FrameLayout flContent,
      Group groupBottom, ImageFilterView ifvBack, MagicIndicator indicator,
      FrameLayout indicatorContainer, View indicatorLine, ImageFilterView ivLogo, ImageView ivQa,
      ImageView ivTopBg, PromotionItemBindingBase skeletonHomepage, SkeletonBinding noNetConnection,
      MerchantBottomBar llBottomBar, RecyclerView recyclerView, EmptyRefreshHeader refreshHeader,
      SmartRefreshLayout refreshView, TextView tvTitle, TextView tvVoucherTips,
      View vActionBarDivider, View vBottomLine, View viewActionBarBg, View viewShadowTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablMain = ablMain;
    this.blTopActionBar = blTopActionBar;
    this.blTopContainer = blTopContainer;
    this.colMain = colMain;
    this.rootLayout = rootLayout;
    this.flContent = flContent;
    this.groupBottom = groupBottom;
    this.ifvBack = ifvBack;
    this.indicator = indicator;
    this.indicatorContainer = indicatorContainer;
    this.indicatorLine = indicatorLine;
    this.ivLogo = ivLogo;
    this.ivQa = ivQa;
    this.ivTopBg = ivTopBg;
    this.skeletonHomepage = skeletonHomepage;
    this.noNetConnection = noNetConnection;
    this.llBottomBar = llBottomBar;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.refreshView = refreshView;
    this.tvTitle = tvTitle;
    this.tvVoucherTips = tvVoucherTips;
    this.vActionBarDivider = vActionBarDivider;
    this.vBottomLine = vBottomLine;
    this.viewActionBarBg = viewActionBarBg;
    this.viewShadowTop = viewShadowTop;
  }
}
