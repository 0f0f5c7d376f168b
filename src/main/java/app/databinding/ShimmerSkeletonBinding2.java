/*
 * Abstract binding for a shimmer loading skeleton: a ShimmerFrameLayout, a guideline and seven
 * RoundedCornerView placeholders. A subclass constructor supplies all of them once, and the fields
 * are final. The class has no behavior of its own; starting or stopping the shimmer happens
 * through the exposed shimmerLayout field.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import com.briretia.core.view.RoundedCornerView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerSkeletonBinding2 extends androidx.databinding.ViewDataBinding {
  @SuppressWarnings("unused")

  public final Guideline guideline;

  /**
   * The seven placeholders are separate fields rather than a collection, so each is reached by
   * name.
   */
  public final RoundedCornerView firstPlaceholder;

  public final RoundedCornerView secondPlaceholder;

  public final RoundedCornerView thirdPlaceholder;

  public final RoundedCornerView fourthPlaceholder;

  public final RoundedCornerView fifthPlaceholder;

  public final RoundedCornerView sixthPlaceholder;

  public final RoundedCornerView seventhPlaceholder;

  /**
   * The shimmer container wrapping the placeholders.
   */
  public final ShimmerFrameLayout shimmerLayout;
  /**
   * Parameter order must match the field order, since all placeholder parameters share one type.
   */
  protected ShimmerSkeletonBinding2(Object bindingComponent, View root, int localFieldCount,
      Guideline guideline, RoundedCornerView firstPlaceholder,
      RoundedCornerView secondPlaceholder, RoundedCornerView thirdPlaceholder,
      RoundedCornerView fourthPlaceholder, RoundedCornerView fifthPlaceholder,
      RoundedCornerView sixthPlaceholder, RoundedCornerView seventhPlaceholder,
      ShimmerFrameLayout shimmerLayout) {
    super(bindingComponent, root, localFieldCount);
    this.guideline = guideline;
    this.firstPlaceholder = firstPlaceholder;
    this.secondPlaceholder = secondPlaceholder;
    this.thirdPlaceholder = thirdPlaceholder;
    this.fourthPlaceholder = fourthPlaceholder;
    this.fifthPlaceholder = fifthPlaceholder;
    this.sixthPlaceholder = sixthPlaceholder;
    this.seventhPlaceholder = seventhPlaceholder;
    this.shimmerLayout = shimmerLayout;
  }

  
}
