/*
 * Holds a card's two views, a RoundedCornerView and a ShimmerFrameLayout. The protected
 * constructor forwards the component, root and observed-field count to ViewDataBinding and stores
 * both in public final fields.
 */
package app.databinding;

import android.view.View;

import com.briretia.core.view.RoundedCornerView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerCardBinding extends androidx.databinding.ViewDataBinding {
  public final RoundedCornerView roundedCard;

  public final ShimmerFrameLayout shimmerLayout;

  protected ShimmerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedCornerView roundedCard, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundedCard = roundedCard;
    this.shimmerLayout = shimmerLayout;
  }
}
