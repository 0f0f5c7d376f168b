/*
 * Abstract holder for the three views of an empty-state layout: a Lottie animation, a text view
 * and a scrolling container. A subclass finds the views and passes them to the constructor, which
 * keeps them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {
  public final LottieAnimationView lottieEmpty;

  public final TextView tvEmptyText;

  public final NestedScrollView nestedScroll;

  protected EmptyStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieEmpty, TextView tvEmptyText, NestedScrollView nestedScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieEmpty = lottieEmpty;
    this.tvEmptyText = tvEmptyText;
    this.nestedScroll = nestedScroll;
  }
}
