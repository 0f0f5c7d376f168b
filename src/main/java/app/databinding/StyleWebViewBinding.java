/*
 * Declares the public views of a layout built around a StyleWebView and stores them from its
 * protected constructor, with no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.briretia.paylater.moudle.stylewebview.StyleWebView;

public abstract class StyleWebViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView subtitleView;
    /**
     * Typed as StyleWebView so callers reach its own members without a cast.
     */
    @NonNull
    public final StyleWebView webView;

    /**
     * Views are passed by position; titleView, subtitleView and actionText share a type, so
     * swapping two of them compiles but stores the wrong view.
     */
    protected StyleWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ImageView iconView, @NonNull AppCompatImageView closeIcon,
                                  @NonNull TextView actionText, @NonNull StyleWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.actionText = actionText;
        this.webView = webView;
    }
}
