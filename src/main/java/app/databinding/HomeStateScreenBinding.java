package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.ErrorScrollBinding;

/**
 * Holder for the home state screen. skeletonScreen, loadError and normalState are bindings of
 * included layouts; the rest are views.
 */
public abstract class HomeStateScreenBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * The field names do not match the included layouts they hold. HomeStateScreenBindingImpl's
   * include table and super call show which include fills each field.
   */
  public final ErrorScrollBinding skeletonScreen;

  public final HomeBinding loadError;

  public final ImageView campaignButtonIcon;

  public final LottieAnimationView campaignButtonAnimation;

  public final RelativeLayout campaignContainer;

  public final HomeSkeletonBinding normalState;

  protected HomeStateScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ErrorScrollBinding skeletonScreen, HomeBinding loadError,
      ImageView campaignButtonIcon, LottieAnimationView campaignButtonAnimation,
      RelativeLayout campaignContainer, HomeSkeletonBinding normalState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.skeletonScreen = skeletonScreen;
    this.loadError = loadError;
    this.campaignButtonIcon = campaignButtonIcon;
    this.campaignButtonAnimation = campaignButtonAnimation;
    this.campaignContainer = campaignContainer;
    this.normalState = normalState;
  }
}
