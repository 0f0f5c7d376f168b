/*
 * Keeps the nine views of a loading web layout as public final fields set once by a subclass. They
 * are a back button, a flashing container with an animation and a progress bar, two texts, a
 * container named space5, a plain view and the bridge web view.
 */
package app.databinding;

import android.view.View;

public abstract class LoadingWebBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Views are stored by position. space5 is a ConstraintLayout and view is a plain View, as
     * declared. Both text views share one type, so swapping their order would still compile but
     * would bind the wrong views.
     */
    protected LoadingWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button backBtn
        , androidx.constraintlayout.widget.ConstraintLayout flashingView
        , com.airbnb.lottie.LottieAnimationView lottieImage
        , android.widget.ProgressBar progressBar
        , androidx.constraintlayout.widget.ConstraintLayout space5
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.view.View view
        , wendu.dsbridge.DWebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.backBtn = backBtn;
        this.flashingView = flashingView;
        this.lottieImage = lottieImage;
        this.progressBar = progressBar;
        this.space5 = space5;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.view = view;
        this.webView = webView;
    }

    public final android.widget.Button backBtn;
    public final androidx.constraintlayout.widget.ConstraintLayout flashingView;
    public final com.airbnb.lottie.LottieAnimationView lottieImage;
    public final android.widget.ProgressBar progressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout space5;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.view.View view;
    public final wendu.dsbridge.DWebView webView;
}
