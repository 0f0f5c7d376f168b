/*
 * Holds a promotion item's two images and three texts as public final fields that a subclass
 * supplies once through the constructor. localFieldCount is passed straight to ViewDataBinding.
 * The class binds no values and observes nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class PromotionItemBindingBase extends androidx.databinding.ViewDataBinding {

    // view holders
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView promotionText;

    protected PromotionItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , ImageView logoImage
        , ImageView closeIcon
        , TextView numberText
        , TextView promotionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.closeIcon = closeIcon;
        this.numberText = numberText;
        this.promotionText = promotionText;
    }
}
