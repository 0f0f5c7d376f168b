/*
 * Abstract binding for a payment detail layout that exposes seventeen resolved views as final
 * fields. They are layout containers, a flexbox for tags, two icons, an avatar, a frame, seven
 * text views and two dividers. A concrete subclass resolves the views and passes them to the
 * constructor in parameter order. The fields are assigned there once and cannot change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briretia.paylater.moudle.payment.widget.FlexboxLayout;
import com.google.android.material.internal.BaselineLayout;

public abstract class PaymentDetailBinding extends ViewDataBinding {

    public final BaselineLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    /**
     * FlexboxLayout here is the class from the app's payment widget package named in the import,
     * not a separate layout library's class.
     */
    public final FlexboxLayout tagsLayout;

    public final ImageView arrowIcon;

    /**
     * ImageFilterView is the ConstraintLayout utility image view, which can round its corners and
     * adjust the image it shows.
     */
    public final ImageFilterView avatarImage;

    public final ImageView closeIcon;

    public final FrameLayout frameContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView amountText;

    public final TextView discountText;

    public final TextView priceText;

    public final TextView statusText;

    public final TextView hintText;

    public final View dividerTop;

    public final View dividerBottom;

    /**
     * The argument order must match the parameter order exactly. Swapping two TextView arguments
     * would still compile but would bind the wrong views to fields such as amountText and
     * priceText.
     */
    protected PaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaselineLayout rootLayout
        , ConstraintLayout contentLayout
        , ConstraintLayout footerLayout
        , FlexboxLayout tagsLayout
        , ImageView arrowIcon
        , ImageFilterView avatarImage
        , ImageView closeIcon
        , FrameLayout frameContainer
        , TextView titleText
        , TextView subtitleText
        , TextView amountText
        , TextView discountText
        , TextView priceText
        , TextView statusText
        , TextView hintText
        , View dividerTop
        , View dividerBottom
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.tagsLayout = tagsLayout;
        this.arrowIcon = arrowIcon;
        this.avatarImage = avatarImage;
        this.closeIcon = closeIcon;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.discountText = discountText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

}
