/*
 * Abstract holder for a list-item layout with eleven views: four TextViews, two ConstraintLayouts,
 * a divider and four ImageViews, kept in public final fields. It adds no binding logic and passes
 * the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding2 extends ViewDataBinding {

    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final TextView valueText;
    public final View divider;
    public final ImageView leadIcon;
    public final TextView labelText;
    public final ImageView trailIcon;
    public final TextView extraText;
    public final ImageView startIcon;
    public final ImageView endIcon;
    /**
     * With four ImageViews and four TextViews among the arguments, the compiler cannot catch a
     * subclass passing same-typed views in the wrong order, so the order here is the contract.
     */
    protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ConstraintLayout contentLayout
        , ConstraintLayout footerLayout
        , TextView valueText
        , View divider
        , ImageView leadIcon
        , TextView labelText
        , ImageView trailIcon
        , TextView extraText
        , ImageView startIcon
        , ImageView endIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.valueText = valueText;
        this.divider = divider;
        this.leadIcon = leadIcon;
        this.labelText = labelText;
        this.trailIcon = trailIcon;
        this.extraText = extraText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

}
