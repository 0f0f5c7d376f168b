/*
 * Holds a ShimmerFrameLayout and three plain line views for a loading placeholder as public final
 * fields. It has no variables and no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLinesBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;
    public final View firstLine;
    public final View secondLine;
    public final View thirdLine;

    protected ShimmerLinesBinding(Object bindingComponent, View root, int localFieldCount,
            ShimmerFrameLayout shimmerLayout, View firstLine, View secondLine, View thirdLine) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
    }
}
