/*
 * Holds final references to a shimmer skeleton layout: a ShimmerFrameLayout, a guideline and
 * sixteen RoundedCornerView placeholders. The protected constructor forwards the component, root
 * and observed-field count to ViewDataBinding and then stores each view. It does no layout or
 * animation work itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.briretia.core.view.RoundedCornerView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerSkeletonBinding extends androidx.databinding.ViewDataBinding {

  @NonNull public final Guideline guideline;

  @NonNull public final RoundedCornerView placeholder1;

  @NonNull public final RoundedCornerView placeholder10;

  @NonNull public final RoundedCornerView placeholder11;

  @NonNull public final RoundedCornerView placeholder12;

  @NonNull public final RoundedCornerView placeholder13;

  @NonNull public final RoundedCornerView placeholder14;

  @NonNull public final RoundedCornerView placeholder15;

  @NonNull public final RoundedCornerView placeholder16;

  @NonNull public final RoundedCornerView placeholder2;

  @NonNull public final RoundedCornerView placeholder3;

  @NonNull public final RoundedCornerView placeholder4;

  @NonNull public final RoundedCornerView placeholder5;

  @NonNull public final RoundedCornerView placeholder6;

  @NonNull public final RoundedCornerView placeholder7;

  @NonNull public final RoundedCornerView placeholder8;

  @NonNull public final RoundedCornerView placeholder9;

  @NonNull public final ShimmerFrameLayout shimmerLayout;

  /**
   * Placeholders are taken in the string order of their names (1, 10 to 16, then 2 to 9), not
   * numeric order, and a subclass must pass views in this sequence. For example, the third
   * placeholder argument is placeholder11, not placeholder3.
   */
  protected ShimmerSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, RoundedCornerView placeholder1, RoundedCornerView placeholder10,
      RoundedCornerView placeholder11, RoundedCornerView placeholder12,
      RoundedCornerView placeholder13, RoundedCornerView placeholder14,
      RoundedCornerView placeholder15, RoundedCornerView placeholder16,
      RoundedCornerView placeholder2, RoundedCornerView placeholder3,
      RoundedCornerView placeholder4, RoundedCornerView placeholder5,
      RoundedCornerView placeholder6, RoundedCornerView placeholder7,
      RoundedCornerView placeholder8, RoundedCornerView placeholder9,
      ShimmerFrameLayout shimmerLayout) {
    // Java requires the super call to come first, so ViewDataBinding is given the root before any
    // view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.placeholder1 = placeholder1;
    this.placeholder10 = placeholder10;
    this.placeholder11 = placeholder11;
    this.placeholder12 = placeholder12;
    this.placeholder13 = placeholder13;
    this.placeholder14 = placeholder14;
    this.placeholder15 = placeholder15;
    this.placeholder16 = placeholder16;
    this.placeholder2 = placeholder2;
    this.placeholder3 = placeholder3;
    this.placeholder4 = placeholder4;
    this.placeholder5 = placeholder5;
    this.placeholder6 = placeholder6;
    this.placeholder7 = placeholder7;
    this.placeholder8 = placeholder8;
    this.placeholder9 = placeholder9;
    this.shimmerLayout = shimmerLayout;
  }
}
