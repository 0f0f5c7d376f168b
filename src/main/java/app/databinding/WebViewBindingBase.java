/*
 * Holds all ten views of the web view layout, root included, as public final fields. The
 * constructor first hands the component, root and local field count to ViewDataBinding. It then
 * assigns each view once, so the fields never change afterwards.
 */
package app.databinding;

public abstract class WebViewBindingBase extends androidx.databinding.ViewDataBinding {

  public final android.widget.Button btRetry;
  public final androidx.constraintlayout.widget.ConstraintLayout errorView;
  /**
   * Filled from slot 6 of the bindings array, the iv_lottie_error view.
   */
  public final com.airbnb.lottie.LottieAnimationView ivLottieError;
  public final android.widget.ProgressBar progressBar;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final android.widget.TextView tvContent;
  public final android.widget.TextView tvTitle;
  public final android.view.View viewTopBar;
  public final androidx.constraintlayout.widget.ConstraintLayout viewTopBarContainer;
  /**
   * Typed as wendu.dsbridge.DWebView, so callers get that class's API directly.
   */
  public final wendu.dsbridge.DWebView webView;

  protected WebViewBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Button btRetry, androidx.constraintlayout.widget.ConstraintLayout errorView,
    com.airbnb.lottie.LottieAnimationView ivLottieError, android.widget.ProgressBar progressBar, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
    android.widget.TextView tvContent, android.widget.TextView tvTitle, android.view.View viewTopBar,
    androidx.constraintlayout.widget.ConstraintLayout viewTopBarContainer, wendu.dsbridge.DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRetry = btRetry;
    this.errorView = errorView;
    this.ivLottieError = ivLottieError;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewTopBar = viewTopBar;
    this.viewTopBarContainer = viewTopBarContainer;
    this.webView = webView;
  }

}
