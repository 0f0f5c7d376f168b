/*
 * Abstract base that keeps the eight rounded placeholder items and their shimmer container as
 * final fields, for a subclass that finds them in the layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.RoundedCornerView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * A shimmer placeholder of eight rounded items (item_1 to item_8) under a ShimmerFrameLayout root; no variables.
 */
public abstract class ShimmerPlaceholderBaseBinding extends ViewDataBinding {
  public final RoundedCornerView item1;

  public final RoundedCornerView item2;

  public final RoundedCornerView item3;

  public final RoundedCornerView item4;

  public final RoundedCornerView item5;

  public final RoundedCornerView item6;

  public final RoundedCornerView item7;

  public final RoundedCornerView item8;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The items arrive in order, item1 to item8, with the shimmer root last. Each is stored as
   * given, and the local field count goes to ViewDataBinding.
   */
  protected ShimmerPlaceholderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedCornerView item1, RoundedCornerView item2, RoundedCornerView item3,
      RoundedCornerView item4, RoundedCornerView item5, RoundedCornerView item6,
      RoundedCornerView item7, RoundedCornerView item8, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.shimmerLayout = shimmerLayout;
  }
}
