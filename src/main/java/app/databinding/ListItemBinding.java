/*
 * Holds typed references to a list row's icon, its container and its title and subtitle text,
 * which a subclass fills once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The two TextViews arrive title first, then subtitle; swapping them compiles but stores each
     * in the other's field.
     */
    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView icon, LinearLayout container, TextView titleText,
                              TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
