/*
 * Abstract binding for the main tab screen. It holds the bottom navigation, a content container,
 * two background images, an animated QR tab and an included error layout, plus a MainViewModel. A
 * subclass supplies every view to the constructor and must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.ui.binding.ErrorScrollBinding;

/**
 * Main tab views plus a view model. includedLayouts is the binding of an included layout, not a view.
 */
public abstract class MainTabBaseBinding extends ViewDataBinding {
  public final BottomNavigationView newBottomNavigation;

  public final FrameLayout container;

  public final ImageView ivBnvBackground;

  public final ImageView ivQrTabBackground;

  public final LottieAnimationView lavQrTab;

  public final ErrorScrollBinding includedLayouts;

  /**
   * The constructor leaves this null; being protected, it can be assigned only from subclasses or
   * this package.
   */
  protected MainViewModel viewModel;

  /**
   * newBottomNavigation is passed last here, though it is declared first.
   */
  protected MainTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivBnvBackground, ImageView ivQrTabBackground,
      LottieAnimationView lavQrTab, ErrorScrollBinding includedLayouts,
      BottomNavigationView newBottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBnvBackground = ivBnvBackground;
    this.ivQrTabBackground = ivQrTabBackground;
    this.lavQrTab = lavQrTab;
    this.includedLayouts = includedLayouts;
    this.newBottomNavigation = newBottomNavigation;
  }

  /**
   * Abstract, so each concrete subclass decides how the model is stored and applied.
   */
  public abstract void setViewModel(MainViewModel viewModel);
}
