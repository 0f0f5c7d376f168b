/*
 * Exposes the views of a checkout summary layout as public final fields: top and bottom views, a
 * content column and constraint area, title, subtitle, amount and total texts, and start and end
 * frames. A subclass finds the views and passes them to the protected constructor, which stores
 * them after the base binding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutSummaryBinding extends ViewDataBinding {
    public final ConstraintLayout clContent;
    public final FrameLayout flEnd;
    public final FrameLayout flStart;
    public final LinearLayout layoutContent;
    public final TextView tvAmount;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextView tvTotal;
    public final View viewBottom;
    public final View viewTop;

    /**
     * The parameter order differs from the field declaration order. Each argument is matched to
     * its field by name, so callers must pass views in this parameter order.
     */
    protected CheckoutSummaryBinding(Object bindingComponent, View root, int localFieldCount, View viewTop, View viewBottom, LinearLayout layoutContent, ConstraintLayout clContent, TextView tvTitle, TextView tvSubtitle, TextView tvAmount, TextView tvTotal, FrameLayout flStart, FrameLayout flEnd) {
        super(bindingComponent, root, localFieldCount);
        this.viewTop = viewTop;
        this.viewBottom = viewBottom;
        this.layoutContent = layoutContent;
        this.clContent = clContent;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvAmount = tvAmount;
        this.tvTotal = tvTotal;
        this.flStart = flStart;
        this.flEnd = flEnd;
    }
}
