/*
 * Base binding for an error layout inside a scroll container. It holds a retry button, an error
 * animation, the scroll view, and content and title texts as final fields set once by a subclass
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ErrorScrollBinding extends ViewDataBinding {
    public final Button btnRetry;
    public final LottieAnimationView ivLottieError;
    public final NestedScrollView scrollView;
    public final TextView tvContent;
    public final TextView tvTitle;

    /**
     * The parameter order is button, animation, scroll view, content, title. Callers must match it
     * exactly, since the four view types do not map one-to-one to positions.
     */
    protected ErrorScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRetry, LottieAnimationView ivLottieError, NestedScrollView scrollView, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.ivLottieError = ivLottieError;
        this.scrollView = scrollView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
