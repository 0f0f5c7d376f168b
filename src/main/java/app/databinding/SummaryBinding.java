/*
 * Holds final references to a tips container with its icon, title and subtitle texts and a
 * divider. A subclass supplies all of them positionally through the protected constructor.
 */
package app.databinding;

import android.view.View;

public abstract class SummaryBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.view.View dividerView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView tipIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout tipsContainer;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    /**
     * The order here is container, icon, title, subtitle, divider, which differs from the field
     * order. titleText and subtitleText are both TextViews, so swapping them still compiles.
     */
    protected SummaryBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout tipsContainer
        , android.widget.ImageView tipIcon
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.view.View dividerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.tipIcon = tipIcon;
        this.subtitleText = subtitleText;
        this.tipsContainer = tipsContainer;
        this.titleText = titleText;
    }
}
