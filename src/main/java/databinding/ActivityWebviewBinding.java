/*
 * Declares the web page activity's views as final fields and its two view models as protected
 * fields for a subclass to set. The subclass passes every view through the constructor. The error
 * and keyboard includes arrive as their own bindings, so their inner views are reached through
 * those bindings. Each view model is read through its getter and written only by the subclass's
 * abstract setter.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.widget.PartnerLoadingView;
import com.briretia.paylater.widget.webview.ui.view.ObservableWebView;
import com.briretia.paylater.widget.webview.ui.view.WebViewBottomLayout;
import com.briretia.paylater.widget.webview.ui.vm.WebMerchantViewModel;
import com.briretia.paylater.widget.webview.ui.vm.WebViewModel;

import app.databinding.KeyboardBinding;
import app.ui.binding.ErrorScrollBinding;

/**
 * Views of the web page activity (activity_webview; app.databinding.WebMerchantBindingImpl binds it): the toolbar
 * with its close button and title, the web view with its progress bar, loading frames and error include, the
 * merchant bottom bar and the autofill keyboard include. Variables: the web view model and the merchant view model.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final FrameLayout flLoading;

  public final KeyboardBinding keyboardBinding;

  public final WebViewBottomLayout layoutBottomBar;

  public final ErrorScrollBinding loadErrorBinding;

  public final PartnerLoadingView merchantLoadingView;

  public final ProgressBar progressBar;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final FrameLayout topContainer;

  public final View topDivider;

  public final ImageView topLogo;

  public final ConstraintLayout webContentLayout;

  public final ObservableWebView webView;

  @Bindable
  protected WebViewModel mWebViewModel;

  @Bindable
  protected WebMerchantViewModel mMerchantViewModel;

  /**
   * The arguments come in layout order, not in the order of the fields above: rootLayout is first
   * and webContentLayout is last. Several arguments share a type (two ConstraintLayouts, two
   * FrameLayouts, two ImageViews), so a swapped pair would still compile.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView closeButton, TextView titleText, ErrorScrollBinding loadErrorBinding,
      FrameLayout flLoading, WebViewBottomLayout layoutBottomBar, KeyboardBinding keyboardBinding,
      PartnerLoadingView merchantLoadingView, ProgressBar progressBar, Toolbar toolbar, FrameLayout topContainer,
      View topDivider, ImageView topLogo, ObservableWebView webView, ConstraintLayout webContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.loadErrorBinding = loadErrorBinding;
    this.flLoading = flLoading;
    this.layoutBottomBar = layoutBottomBar;
    this.keyboardBinding = keyboardBinding;
    this.merchantLoadingView = merchantLoadingView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.topDivider = topDivider;
    this.topLogo = topLogo;
    this.webView = webView;
    this.webContentLayout = webContentLayout;
  }

  /**
   * getWebViewModel returns mWebViewModel, which stays null until something assigns it, such as a
   * subclass's implementation of this setter.
   */
  public abstract void setWebViewModel(WebViewModel webViewModel);

  public WebViewModel getWebViewModel() {
    return mWebViewModel;
  }

  /**
   * This follows the same pattern as the web view model: getMerchantViewModel returns null until
   * the field is assigned.
   */
  public abstract void setMerchantViewModel(WebMerchantViewModel merchantViewModel);

  public WebMerchantViewModel getMerchantViewModel() {
    return mMerchantViewModel;
  }
}
