/*
 * Holds final references to a web page layout's views, including a StyleWebView, a progress bar
 * and an included ErrorScrollBinding for load errors. A subclass fills them once in its
 * constructor and does all binding work itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ErrorScrollBinding;

import com.briretia.paylater.moudle.stylewebview.StyleWebView;

public abstract class StyleWebPageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final ErrorScrollBinding errorLayout;

    @NonNull
    public final ImageView orderHistoryIcon;

    @NonNull
    public final View orderHistoryDot;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final StyleWebView webView;

    /**
     * Subclasses must pass the views in exactly this order. errorLayout is a nested binding that
     * the subclass registers itself, as OrderHistoryWebPageBinding does with setContainedBinding.
     */
    protected StyleWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView actionIcon, ErrorScrollBinding errorLayout, ImageView orderHistoryIcon,
            View orderHistoryDot, ProgressBar progressBar, TextView titleView, StyleWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.errorLayout = errorLayout;
        this.orderHistoryIcon = orderHistoryIcon;
        this.orderHistoryDot = orderHistoryDot;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.webView = webView;
    }
}
