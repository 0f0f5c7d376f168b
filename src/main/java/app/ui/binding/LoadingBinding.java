/*
 * Base binding for a loading layout. It exposes the scroll container, the progress animation and a
 * text view as final fields set by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final LottieAnimationView progress;
    public final TextView textView;

    /**
     * The parameters arrive in order scroll view, animation, text; the first three go unchanged to
     * ViewDataBinding.
     */
    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView scrollView, LottieAnimationView progress, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.progress = progress;
        this.textView = textView;
    }
}
