/*
 * Declares thirty-eight view references for one layout, plus a protected view-model field. The
 * views include image and text pairs, four numbered icons, a pull-to-refresh container, spacer
 * views, layout containers and an ErrorScrollBinding for a nested part. The protected constructor
 * initialises ViewDataBinding and then stores every reference once. The abstract setVm leaves it
 * to the concrete subclass how a new NoMerchantHomeViewModel is stored and what it rebinds. Code
 * holding this abstract type can swap the view model without knowing the concrete class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.paylater.moudle.main.ui.viewModel.NoMerchantHomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.binding.ErrorScrollBinding;

public abstract class NoMerchantHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final AppCompatTextView bannerText;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final AppCompatTextView dividerText;

  @NonNull
  public final ImageView header;

  @NonNull
  public final AppCompatTextView headerHint;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final RelativeLayout inc2;

  /**
   * Typed as ErrorScrollBinding rather than a View, so the views of that part are reached through
   * this object.
   */
  @NonNull
  public final ErrorScrollBinding includeHeader;

  /**
   * Of the three action fields only mAction is a Button; mAction1 and mAction2 are
   * AppCompatTextView.
   */
  @NonNull
  public final Button mAction;

  @NonNull
  public final AppCompatTextView mAction1;

  @NonNull
  public final AppCompatTextView mAction2;

  @NonNull
  public final AppCompatTextView mAmount;

  @NonNull
  public final AppCompatTextView mSubTitle;

  @NonNull
  public final ImageView mSubTitleArrow;

  @NonNull
  public final ImageView mSubTitleIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  /**
   * A LottieAnimationView, unlike mTitle2, which is a plain ImageView; its animation is played and
   * stopped through this field.
   */
  @NonNull
  public final LottieAnimationView mTitle11;

  @NonNull
  public final ImageView mTitle2;

  /**
   * mainContainer and panelRoot are ConstraintLayouts, while motionLayout is a RelativeLayout
   * despite its name, so only RelativeLayout methods apply to it.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final RelativeLayout motionLayout;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final ConstraintLayout panelRoot;

  /**
   * Space views draw nothing and only take up room, so changing their size or visibility shifts
   * the views laid out against them.
   */
  @NonNull
  public final Space spaceBottomSheet;

  @NonNull
  public final Space spaceBottomSheetHeader;

  @NonNull
  public final Space spaceBottomSheetHeader2;

  /**
   * SmartRefreshLayout adds pull-to-refresh to its content; refresh listeners and the finishing of
   * a refresh are handled on this field.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final AppCompatTextView tab1Title;

  @NonNull
  public final AppCompatTextView tab1Text;

  @NonNull
  public final AppCompatTextView tabAction;

  /**
   * tabCount and tabTip are plain TextView, unlike the AppCompatTextView tab fields around them.
   */
  @NonNull
  public final TextView tabCount;

  @NonNull
  public final TextView tabTip;

  @NonNull
  public final AppCompatTextView tvTitle22;

  @NonNull
  public final AppCompatTextView tvTitle3;

  /**
   * Never set by the constructor, so it is null until setVm assigns it; it is protected so
   * subclasses can read it when binding.
   */
  protected NoMerchantHomeViewModel mVm;

  protected NoMerchantHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView banner, @NonNull AppCompatTextView bannerText, @NonNull ImageView divider,
      @NonNull AppCompatTextView dividerText, @NonNull ImageView header,
      @NonNull AppCompatTextView headerHint, @NonNull ImageView headerIcon,
      @NonNull AppCompatTextView headerTitle, @NonNull RelativeLayout inc2,
      @NonNull ErrorScrollBinding includeHeader, @NonNull Button mAction,
      @NonNull AppCompatTextView mAction1, @NonNull AppCompatTextView mAction2,
      @NonNull AppCompatTextView mAmount, @NonNull AppCompatTextView mSubTitle,
      @NonNull ImageView mSubTitleArrow, @NonNull ImageView mSubTitleIcon,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4,
      @NonNull LottieAnimationView mTitle11, @NonNull ImageView mTitle2,
      @NonNull ConstraintLayout mainContainer, @NonNull RelativeLayout motionLayout,
      @NonNull LinearLayout panelLayout, @NonNull ConstraintLayout panelRoot,
      @NonNull Space spaceBottomSheet, @NonNull Space spaceBottomSheetHeader,
      @NonNull Space spaceBottomSheetHeader2, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull AppCompatTextView tab1Title, @NonNull AppCompatTextView tab1Text,
      @NonNull AppCompatTextView tabAction, @NonNull TextView tabCount, @NonNull TextView tabTip,
      @NonNull AppCompatTextView tvTitle22, @NonNull AppCompatTextView tvTitle3) {
    // ViewDataBinding is set up first with the binding component, root and observable-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerText = bannerText;
    this.divider = divider;
    this.dividerText = dividerText;
    this.header = header;
    this.headerHint = headerHint;
    this.headerIcon = headerIcon;
    this.headerTitle = headerTitle;
    this.inc2 = inc2;
    this.includeHeader = includeHeader;
    this.mAction = mAction;
    this.mAction1 = mAction1;
    this.mAction2 = mAction2;
    this.mAmount = mAmount;
    this.mSubTitle = mSubTitle;
    this.mSubTitleArrow = mSubTitleArrow;
    this.mSubTitleIcon = mSubTitleIcon;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.mTitle11 = mTitle11;
    this.mTitle2 = mTitle2;
    this.mainContainer = mainContainer;
    this.motionLayout = motionLayout;
    this.panelLayout = panelLayout;
    this.panelRoot = panelRoot;
    this.spaceBottomSheet = spaceBottomSheet;
    this.spaceBottomSheetHeader = spaceBottomSheetHeader;
    this.spaceBottomSheetHeader2 = spaceBottomSheetHeader2;
    this.srlRefresh = srlRefresh;
    this.tab1Title = tab1Title;
    this.tab1Text = tab1Text;
    this.tabAction = tabAction;
    this.tabCount = tabCount;
    this.tabTip = tabTip;
    this.tvTitle22 = tvTitle22;
    this.tvTitle3 = tvTitle3;
  }

  public abstract void setVm(@Nullable NoMerchantHomeViewModel vm);
}
