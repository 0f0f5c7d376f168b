/*
 * Base binding for a progress layout, holding only the scroll container and the progress animation
 * as final fields set by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProgressBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final LottieAnimationView progress;

    /**
     * Scroll view comes before the animation; subclasses must pass them in this order.
     */
    protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView scrollView, LottieAnimationView progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.progress = progress;
    }
}
