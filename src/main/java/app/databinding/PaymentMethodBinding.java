/*
 * Declares the public view and child-binding references for a layout and stores them from its
 * protected constructor; it has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentMethodBinding extends ViewDataBinding {
    /**
     * headerBlock and headerInclude hold child bindings of included layouts, not views; their
     * views are reached through those objects.
     */
    @NonNull
    public final OrderPaymentBinding headerBlock;
    @NonNull
    public final AtomePlusBindingBase headerInclude;
    @NonNull
    public final FrameLayout actionFrame;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    protected PaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   @NonNull TextView titleView, LinearLayout containerLayout, @NonNull TextView subtitleView, @NonNull LinearLayout contentLayout, @NonNull OrderPaymentBinding headerBlock,
                                   AtomePlusBindingBase headerInclude, LinearLayout footerLayout, @NonNull TextView amountText, @NonNull TextView dateText, @NonNull FrameLayout frameLayout, @NonNull FrameLayout overlayFrame, @NonNull ImageView iconView,
                                   @NonNull TextView actionText, @NonNull FrameLayout actionFrame, @NonNull TextView footerText) {
        // The local field count sizes the superclass's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.headerBlock = headerBlock;
        this.headerInclude = headerInclude;
        this.footerLayout = footerLayout;
        this.amountText = amountText;
        this.dateText = dateText;
        this.frameLayout = frameLayout;
        this.overlayFrame = overlayFrame;
        this.iconView = iconView;
        this.actionText = actionText;
        this.actionFrame = actionFrame;
        this.footerText = footerText;
    }
}
