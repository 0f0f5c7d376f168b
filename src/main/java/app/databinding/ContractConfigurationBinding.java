/*
 * Exposes the twenty-seven views of one layout as public final fields: containers, an amount input
 * and its animated hint layout, back and cancel icons, two loading indicators, a scrollable
 * total-to-pay card and several title, error and price labels. A concrete subclass finds the views
 * and passes them all to the protected constructor. The constructor hands the binding component,
 * root and observable-field count to ViewDataBinding, then stores each reference. The class holds
 * no logic of its own, so screens read or change these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.paylater.moudle.contract.component.ContractConfigurationWidget;
import com.briretia.paylater.widget.AdaptiveTextViewGroup;
import com.briretia.paylater.widget.AnimatedHintEditText;
import com.briretia.paylater.widget.AnimatedHintEditTextLayout;
import com.briretia.paylater.widget.AtomeAnimation;

public abstract class ContractConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clPeriodPriceAmount;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so setting visibility on this one field can show or hide several views at once.
   */
  @NonNull
  public final Group group;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final AnimatedHintEditText inputAmount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPriceAmountIcon;

  @NonNull
  public final ImageView ivSelectedIcon;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final AdaptiveTextViewGroup llContentContainer;

  @NonNull
  public final AnimatedHintEditTextLayout llInput;

  @NonNull
  public final FrameLayout llLoadingContainer;

  /**
   * Held separately from llLoadingContainer, so its animation can be controlled without going
   * through that FrameLayout.
   */
  @NonNull
  public final AtomeAnimation loadingAnimation;

  @NonNull
  public final Button noBtn;

  /**
   * A second loading indicator, backed by Lottie and independent of loadingAnimation, so each has
   * to be started, stopped or hidden on its own.
   */
  @NonNull
  public final LottieAnimationView paymentCodeLoading;

  /**
   * NestedScrollView scrolls its content and takes part in nested scrolling with parent and child
   * scrolling views.
   */
  @NonNull
  public final NestedScrollView svTotalToPayContainer;

  @NonNull
  public final ContractConfigurationWidget totalToPayCard;

  /**
   * An AppCompatTextView, like tvCalculateTips and tvErrorLabel, so AppCompat text features such
   * as auto-sizing are available on older platform versions.
   */
  @NonNull
  public final AppCompatTextView tvAmountTitle;

  @NonNull
  public final TextView tvBackTitle;

  @NonNull
  public final AppCompatTextView tvCalculateTips;

  @NonNull
  public final AppCompatTextView tvErrorLabel;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvKindNumber;

  @NonNull
  public final TextView tvPriceAmount;

  @NonNull
  public final TextView tvSelectedText;

  protected ContractConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clPeriodPriceAmount,
      @NonNull Group group, @NonNull View guideline, @NonNull AnimatedHintEditText inputAmount,
      @NonNull ImageView ivBack, @NonNull ImageView ivCancel, @NonNull ImageView ivPriceAmountIcon,
      @NonNull ImageView ivSelectedIcon, @NonNull ImageView ivTitleIcon,
      @NonNull AdaptiveTextViewGroup llContentContainer, @NonNull AnimatedHintEditTextLayout llInput,
      @NonNull FrameLayout llLoadingContainer, @NonNull AtomeAnimation loadingAnimation,
      @NonNull Button noBtn, @NonNull LottieAnimationView paymentCodeLoading,
      @NonNull NestedScrollView svTotalToPayContainer,
      @NonNull ContractConfigurationWidget totalToPayCard,
      @NonNull AppCompatTextView tvAmountTitle, @NonNull TextView tvBackTitle,
      @NonNull AppCompatTextView tvCalculateTips,
      @NonNull AppCompatTextView tvErrorLabel, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvKindNumber,
      @NonNull TextView tvPriceAmount, @NonNull TextView tvSelectedText) {
    // ViewDataBinding is initialised before any field is assigned; _localFieldCount sizes its
    // table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.clPeriodPriceAmount = clPeriodPriceAmount;
    this.group = group;
    this.guideline = guideline;
    this.inputAmount = inputAmount;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivPriceAmountIcon = ivPriceAmountIcon;
    this.ivSelectedIcon = ivSelectedIcon;
    this.ivTitleIcon = ivTitleIcon;
    this.llContentContainer = llContentContainer;
    this.llInput = llInput;
    this.llLoadingContainer = llLoadingContainer;
    this.loadingAnimation = loadingAnimation;
    this.noBtn = noBtn;
    this.paymentCodeLoading = paymentCodeLoading;
    this.svTotalToPayContainer = svTotalToPayContainer;
    this.totalToPayCard = totalToPayCard;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBackTitle = tvBackTitle;
    this.tvCalculateTips = tvCalculateTips;
    this.tvErrorLabel = tvErrorLabel;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorTitle = tvErrorTitle;
    this.tvKindNumber = tvKindNumber;
    this.tvPriceAmount = tvPriceAmount;
    this.tvSelectedText = tvSelectedText;
  }
}
