/*
 * Base binding for a web page screen. It holds a toolbar in its frame, a progress bar, a
 * PartnerLoadingView, an ObservableWebView, a WebViewBottomLayout and two included layouts kept as
 * their own bindings. Two variables, a WebViewModel and a WebMerchantViewModel, are set by a
 * subclass through abstract setters. The constructor only keeps the views and included bindings
 * passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.widget.PartnerLoadingView;
import com.briretia.paylater.widget.webview.ui.view.ObservableWebView;
import com.briretia.paylater.widget.webview.ui.view.WebViewBottomLayout;
import com.briretia.paylater.widget.webview.ui.vm.WebMerchantViewModel;
import com.briretia.paylater.widget.webview.ui.vm.WebViewModel;

import commonbinding.CommonIncludeBinding;

public abstract class WebPageBinding extends ViewDataBinding {
    /**
     * Protected so the implementation can read it during a rebind. It is null until setViewModel
     * is called.
     */
    protected WebViewModel viewModel;
    /**
     * A separate variable, so it can be set independently of viewModel.
     */
    protected WebMerchantViewModel merchantViewModel;
    public final ConstraintLayout constraintLayout;
    public final ImageView imageView;
    public final TextView textView;
    /**
     * Nested binding for an included layout; its views are reached through this object, as with
     * webInclude.
     */
    public final CommonIncludeBinding commonInclude;
    public final FrameLayout frameLayout;
    public final WebViewBottomLayout bottomLayout;
    public final WebIncludeBinding webInclude;
    public final PartnerLoadingView loadingView;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final FrameLayout toolbarFrame;
    public final View view;
    public final ImageView secondImageView;
    /**
     * The WebView in use is the ObservableWebView subclass, so code holding this field can use its
     * added API.
     */
    public final ObservableWebView webView;
    public final ConstraintLayout contentLayout;

    protected WebPageBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout constraintLayout, ImageView imageView, TextView textView,
            CommonIncludeBinding commonInclude, FrameLayout frameLayout, WebViewBottomLayout bottomLayout,
            WebIncludeBinding webInclude, PartnerLoadingView loadingView, ProgressBar progressBar, Toolbar toolbar,
            FrameLayout toolbarFrame, View view, ImageView secondImageView, ObservableWebView webView,
            ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.commonInclude = commonInclude;
        this.frameLayout = frameLayout;
        this.bottomLayout = bottomLayout;
        this.webInclude = webInclude;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.toolbarFrame = toolbarFrame;
        this.view = view;
        this.secondImageView = secondImageView;
        this.webView = webView;
        this.contentLayout = contentLayout;
    }

    /**
     * Abstract, so the layout-specific subclass decides how a new merchant model is stored and
     * which views it refreshes.
     */
    public abstract void setMerchantViewModel(WebMerchantViewModel merchantViewModel);

    public abstract void setViewModel(WebViewModel viewModel);
}
