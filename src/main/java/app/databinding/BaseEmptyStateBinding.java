/*
 * Holds direct references to the views of an empty-state layout: a NestedScrollView, a Lottie
 * animation and three text views. Callers reach these views through fields instead of lookups, and
 * subclasses supply the views and own the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseEmptyStateBinding extends ViewDataBinding {

    public final TextView emptySubtitle;

    public final TextView emptyText;

    public final TextView emptyTitle;

    public final LottieAnimationView emptyAnimation;

    public final NestedScrollView scrollView;

    /**
     * Parameters arrive in a different order from the field declarations, so subclasses must match
     * this order. Three of them are TextView, so a swapped argument still compiles.
     */
    protected BaseEmptyStateBinding(
            Object bindingComponent, View root, int localFieldCount, TextView emptyTitle, LottieAnimationView emptyAnimation, TextView emptySubtitle, TextView emptyText, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.emptySubtitle = emptySubtitle;
        this.emptyText = emptyText;
        this.emptyTitle = emptyTitle;
        this.emptyAnimation = emptyAnimation;
        this.scrollView = scrollView;
    }

}
