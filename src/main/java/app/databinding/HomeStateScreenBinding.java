package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.ErrorScrollBinding;

/**
 * Holder for the home state screen. layoutError, layoutNormal and layoutLoading are bindings of
 * included layouts; the rest are views.
 */
public abstract class HomeStateScreenBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Named as the screen reads them; HomeStateScreenBindingImpl's
   * include table and super call show which include fills each field.
   */
  public final ErrorScrollBinding layoutError;

  public final HomeBinding layoutNormal;

  public final ImageView campaignButtonIcon;

  public final LottieAnimationView campaignButtonAnimation;

  public final RelativeLayout campaignContainer;

  public final HomeSkeletonBinding layoutLoading;

  protected HomeStateScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ErrorScrollBinding layoutError, HomeBinding layoutNormal,
      ImageView campaignButtonIcon, LottieAnimationView campaignButtonAnimation,
      RelativeLayout campaignContainer, HomeSkeletonBinding layoutLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.layoutError = layoutError;
    this.layoutNormal = layoutNormal;
    this.campaignButtonIcon = campaignButtonIcon;
    this.campaignButtonAnimation = campaignButtonAnimation;
    this.campaignContainer = campaignContainer;
    this.layoutLoading = layoutLoading;
  }
}
