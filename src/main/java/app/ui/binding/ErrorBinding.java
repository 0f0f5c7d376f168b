/*
 * Base binding for an error layout. It exposes a retry button, an error animation, and title and
 * content texts as final fields that a subclass constructor fills.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ErrorBinding extends ViewDataBinding {
    public final Button btRetry;
    public final LottieAnimationView ivLottieError;
    public final TextView tvContent;
    public final TextView tvTitle;

    /**
     * Argument order is button, animation, content, title; subclasses must pass views in this
     * order and not in layout order.
     */
    protected ErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btRetry, LottieAnimationView ivLottieError, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btRetry = btRetry;
        this.ivLottieError = ivLottieError;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
