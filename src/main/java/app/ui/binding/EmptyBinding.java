/*
 * Base binding for an empty-state layout. It exposes the animation view, the message text and the
 * scroll container as public final fields, and a subclass constructor sets each of them once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class EmptyBinding extends ViewDataBinding {
    public final LottieAnimationView emptyAnim;
    public final TextView emptyText;
    public final NestedScrollView scrollView;

    /**
     * Subclasses pass views already resolved from the inflated layout; the first three arguments
     * go unchanged to ViewDataBinding.
     */
    protected EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView emptyAnim, TextView emptyText, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyAnim = emptyAnim;
        this.emptyText = emptyText;
        this.scrollView = scrollView;
    }
}
