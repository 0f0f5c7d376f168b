/*
 * Holds direct references to an empty-state screen's animation, two text views and scroll
 * container, which a subclass finds and passes in once to be stored in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class EmptyStateBinding2 extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView emptyAnimation;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Title comes before subtitle, and both are TextViews, so swapped arguments still compile but
     * fill the wrong fields.
     */
    protected EmptyStateBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 LottieAnimationView emptyAnimation, TextView titleText,
                                 TextView subtitleText, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyAnimation = emptyAnimation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
    }
}
