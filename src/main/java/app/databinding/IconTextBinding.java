/*
 * Holds final references to an icon and its title and subtitle texts, passed positionally by a
 * subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;

public abstract class IconTextBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    /**
     * titleText comes before subtitleText here. Both are TextViews, so swapping them still
     * compiles.
     */
    protected IconTextBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
