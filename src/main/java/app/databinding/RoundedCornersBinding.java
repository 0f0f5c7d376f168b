/*
 * Abstract data-binding base holding six view references, five RoundedCornerView instances and one
 * plain View, which a generated subclass passes to the constructor once.
 */
package app.databinding;

import android.view.View;

import com.briretia.core.view.RoundedCornerView;

public abstract class RoundedCornersBinding extends androidx.databinding.ViewDataBinding {

    public final RoundedCornerView imageView;
    public final RoundedCornerView cornerViewThree;
    public final RoundedCornerView cornerViewFour;
    public final View cornerBackground;
    public final RoundedCornerView textCornerTwo;
    public final RoundedCornerView textCornerThree;

    /**
     * RoundedCornersBindingImpl fills imageView from slot 1, the view with id imageView4, and
     * fills cornerBackground, the only plain View, from slot 6. Order is positional, so the
     * subclass must match it exactly.
     */
    protected RoundedCornersBinding(Object bindingComponent, View view, int localFieldCount,
            RoundedCornerView roundedCornerView, RoundedCornerView roundedCornerView2,
            RoundedCornerView roundedCornerView3, View view2, RoundedCornerView roundedCornerView4,
            RoundedCornerView roundedCornerView5) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = roundedCornerView;
        this.cornerViewThree = roundedCornerView2;
        this.cornerViewFour = roundedCornerView3;
        this.cornerBackground = view2;
        this.textCornerTwo = roundedCornerView4;
        this.textCornerThree = roundedCornerView5;
    }
}
