/*
 * Holds typed references to a loading placeholder: ten rounded-corner views, an image, a
 * ShimmerFrameLayout and a root view. A subclass supplies the views through the constructor, and
 * each is stored once in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.RoundedCornerView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class SkeletonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View rootView;
    /**
     * Kept separate from rootView, so the shimmer container and the root can be different views.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final RoundedCornerView roundedEight;
    @NonNull
    public final RoundedCornerView roundedFive;
    @NonNull
    public final RoundedCornerView roundedFour;
    @NonNull
    public final RoundedCornerView roundedNine;
    @NonNull
    public final RoundedCornerView roundedOne;
    @NonNull
    public final RoundedCornerView roundedSeven;
    @NonNull
    public final RoundedCornerView roundedSix;
    @NonNull
    public final RoundedCornerView roundedTen;
    @NonNull
    public final RoundedCornerView roundedThree;
    @NonNull
    public final RoundedCornerView roundedTwo;

    /**
     * The ten RoundedCornerView parameters share one type and run in order from one to ten; a
     * subclass that passes them out of order compiles but fills the wrong fields.
     */
    protected SkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RoundedCornerView roundedOne, RoundedCornerView roundedTwo,
                              RoundedCornerView roundedThree, RoundedCornerView roundedFour,
                              RoundedCornerView roundedFive, RoundedCornerView roundedSix,
                              RoundedCornerView roundedSeven, RoundedCornerView roundedEight,
                              RoundedCornerView roundedNine, RoundedCornerView roundedTen,
                              ImageView imageView, ShimmerFrameLayout shimmerLayout, View rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundedOne = roundedOne;
        this.roundedTwo = roundedTwo;
        this.roundedThree = roundedThree;
        this.roundedFour = roundedFour;
        this.roundedFive = roundedFive;
        this.roundedSix = roundedSix;
        this.roundedSeven = roundedSeven;
        this.roundedEight = roundedEight;
        this.roundedNine = roundedNine;
        this.roundedTen = roundedTen;
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
        this.rootView = rootView;
    }
}
