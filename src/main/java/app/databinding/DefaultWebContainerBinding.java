/*
 * Holds references to the twelve views of the default web container layout: the toolbar with its
 * back and close images, the title, the divider, the containers, the progress bar, the loading
 * frames and the observable web view. Callers can reach them without id lookups. A subclass
 * supplies the already located views through the protected constructor, and each view is stored
 * once in its matching final field. The static inflate helpers create that subclass from
 * layout_default_web_container.
 */
package app.databinding;

import android.view.View;

import com.briretia.commonbiz.R;

public abstract class DefaultWebContainerBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each argument is stored in the same-named field. The subclass passes the views by position,
     * so reordering these parameters needs the same change in its super call.
     */
    protected DefaultWebContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView backImage
        , android.widget.FrameLayout loadingContainer
        , android.widget.TextView titleText
        , android.view.View topDivider
        , android.widget.FrameLayout topContainer
        , android.widget.FrameLayout contentContainer
        , android.widget.ProgressBar progressBar
        , android.widget.FrameLayout loadingFrame
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.ImageView closeButton
        , com.briretia.paylater.widget.webview.ui.view.ObservableWebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.loadingContainer = loadingContainer;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.topContainer = topContainer;
        this.contentContainer = contentContainer;
        this.progressBar = progressBar;
        this.loadingFrame = loadingFrame;
        this.toolbar = toolbar;
        this.closeButton = closeButton;
        this.webView = webView;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView backImage;
    public final android.widget.FrameLayout loadingContainer;
    public final android.widget.TextView titleText;
    public final android.view.View topDivider;
    public final android.widget.FrameLayout topContainer;
    public final android.widget.FrameLayout contentContainer;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.FrameLayout loadingFrame;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.ImageView closeButton;
    public final com.briretia.paylater.widget.webview.ui.view.ObservableWebView webView;

    /**
     * Passes a null component on to the four-argument overload.
     */
    public static DefaultWebContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but inflation gets no component
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static DefaultWebContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding that inflateInternal creates for layout_default_web_container, cast
        // to this type; attachToRoot decides whether the inflated root is added to root.
        return (DefaultWebContainerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_default_web_container, root, attachToRoot, component);
    }
}
