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
 * Main tab views plus a view model. tabBinding is the binding of an included layout, not a view.
 */
public abstract class MainTabBaseBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNav;

  public final FrameLayout flContainer;

  public final ImageView ivTabIcon;

  public final ImageView ivTabBadge;

  public final LottieAnimationView lottieTab;

  public final ErrorScrollBinding tabBinding;

  /**
   * The constructor never sets this, so it stays null until a subclass sets it.
   */
  protected MainViewModel mViewModel;

  /**
   * bottomNav is passed last here, though it is declared first.
   */
  protected MainTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivTabIcon, ImageView ivTabBadge,
      LottieAnimationView lottieTab, ErrorScrollBinding tabBinding,
      BottomNavigationView bottomNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivTabIcon = ivTabIcon;
    this.ivTabBadge = ivTabBadge;
    this.lottieTab = lottieTab;
    this.tabBinding = tabBinding;
    this.bottomNav = bottomNav;
  }

  public abstract void setViewModel(MainViewModel viewModel);
}
