/*
 * Holds the views of a home-page loading skeleton: a shimmer container, a content layout with a
 * guideline, twenty-three rounded placeholder views, and a home view model slot. Subclasses
 * construct it with the views and implement setViewModel. The view fields are final and set once
 * in the constructor, while viewModel stays mutable.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.RoundedCornerView;
import com.briretia.paylater.moudle.main.ui.viewModel.NewHomeViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class HomeSkeletonBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setViewModel assigns it; it is protected so that implementation can
     * store it.
     */
    protected NewHomeViewModel viewModel;

    public final RoundedCornerView placeholder1;

    public final RoundedCornerView placeholder2;

    public final RoundedCornerView placeholder3;

    public final RoundedCornerView placeholder4;

    public final RoundedCornerView placeholder5;

    public final RoundedCornerView placeholder6;

    public final RoundedCornerView placeholder7;

    public final RoundedCornerView placeholder8;

    public final ConstraintLayout contentLayout;

    public final Guideline guideline;

    public final RoundedCornerView placeholder9;

    public final RoundedCornerView placeholder10;

    public final RoundedCornerView placeholder11;

    public final RoundedCornerView placeholder12;

    public final RoundedCornerView placeholder13;

    public final RoundedCornerView placeholder14;

    public final ShimmerFrameLayout shimmerLayout;

    public final RoundedCornerView placeholder15;

    public final RoundedCornerView placeholder16;

    public final RoundedCornerView placeholder17;

    public final RoundedCornerView placeholder18;

    public final RoundedCornerView placeholder19;

    public final RoundedCornerView placeholder20;

    public final RoundedCornerView placeholder21;

    public final RoundedCornerView placeholder22;

    public final RoundedCornerView placeholder23;

    /**
     * Twenty-six views arrive positionally: placeholder1 to 8, contentLayout, guideline,
     * placeholder9 to 14, shimmerLayout, then placeholder15 to 23. Twenty-three of them share the
     * type RoundedCornerView, so passing two in the wrong order still compiles and silently swaps
     * their fields. A caller must therefore match this sequence exactly.
     */
    protected HomeSkeletonBinding(Object bindingComponent, View root, int localFieldCount, RoundedCornerView placeholder1, RoundedCornerView placeholder2, RoundedCornerView placeholder3, RoundedCornerView placeholder4, RoundedCornerView placeholder5, RoundedCornerView placeholder6, RoundedCornerView placeholder7, RoundedCornerView placeholder8, ConstraintLayout contentLayout, Guideline guideline, RoundedCornerView placeholder9, RoundedCornerView placeholder10, RoundedCornerView placeholder11, RoundedCornerView placeholder12, RoundedCornerView placeholder13, RoundedCornerView placeholder14, ShimmerFrameLayout shimmerLayout, RoundedCornerView placeholder15, RoundedCornerView placeholder16, RoundedCornerView placeholder17, RoundedCornerView placeholder18, RoundedCornerView placeholder19, RoundedCornerView placeholder20, RoundedCornerView placeholder21, RoundedCornerView placeholder22, RoundedCornerView placeholder23) {
        // The base constructor runs before any assignment below, so these view fields are still
        // unset while it executes.
        super(bindingComponent, root, localFieldCount);
        this.placeholder1 = placeholder1;
        this.placeholder2 = placeholder2;
        this.placeholder3 = placeholder3;
        this.placeholder4 = placeholder4;
        this.placeholder5 = placeholder5;
        this.placeholder6 = placeholder6;
        this.placeholder7 = placeholder7;
        this.placeholder8 = placeholder8;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.placeholder9 = placeholder9;
        this.placeholder10 = placeholder10;
        this.placeholder11 = placeholder11;
        this.placeholder12 = placeholder12;
        this.placeholder13 = placeholder13;
        this.placeholder14 = placeholder14;
        this.shimmerLayout = shimmerLayout;
        this.placeholder15 = placeholder15;
        this.placeholder16 = placeholder16;
        this.placeholder17 = placeholder17;
        this.placeholder18 = placeholder18;
        this.placeholder19 = placeholder19;
        this.placeholder20 = placeholder20;
        this.placeholder21 = placeholder21;
        this.placeholder22 = placeholder22;
        this.placeholder23 = placeholder23;
    }

    /**
     * Implementations decide whether setting the model schedules a rebind; this class only
     * declares the field they may fill.
     */
    public abstract void setViewModel(NewHomeViewModel ViewModel);
}
