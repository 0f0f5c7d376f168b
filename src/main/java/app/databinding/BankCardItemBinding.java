/*
 * Holds final references to the views of a bank card list item, so callers reach them without
 * looking them up by id. A concrete subclass finds the views and passes them to the protected
 * constructor, which stores each one unchanged. Nothing in this class reassigns them afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * BankCardItemBindingImpl fills these fields from its slot array by id. For example, logoImage
 * receives the view with id aciv_logo at slot 2, and nameText receives tv_name at slot 3.
 */
public abstract class BankCardItemBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final ConstraintLayout promotionLayout;
    public final ConstraintLayout containerLayout;
    public final ImageView brandIcon1;
    public final ImageView brandIcon2;
    public final ImageView brandIcon3;
    public final ImageView promotionIcon;
    public final LinearLayout brandsLayout;
    public final LinearLayout moreIconLayout;
    public final LinearLayout unusableLayout;
    public final Space spaceView;
    public final AppCompatTextView addText;
    public final TextView descriptionText;
    public final TextView nameText;
    public final TextView promotionText;
    public final AppCompatTextView unusableText;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed fields
     * from it; the shown subclass passes 0. promotionLayout comes before containerLayout, and the
     * three brand icons sit side by side. Swapping two same-typed arguments would still compile
     * but wire the wrong view.
     */
    protected BankCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage,
                                  ConstraintLayout promotionLayout, ConstraintLayout containerLayout,
                                  ImageView brandIcon1, ImageView brandIcon2, ImageView brandIcon3,
                                  ImageView promotionIcon, LinearLayout brandsLayout, LinearLayout moreIconLayout,
                                  LinearLayout unusableLayout, Space spaceView, AppCompatTextView addText,
                                  TextView descriptionText, TextView nameText, TextView promotionText,
                                  AppCompatTextView unusableText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.promotionLayout = promotionLayout;
        this.containerLayout = containerLayout;
        this.brandIcon1 = brandIcon1;
        this.brandIcon2 = brandIcon2;
        this.brandIcon3 = brandIcon3;
        this.promotionIcon = promotionIcon;
        this.brandsLayout = brandsLayout;
        this.moreIconLayout = moreIconLayout;
        this.unusableLayout = unusableLayout;
        this.spaceView = spaceView;
        this.addText = addText;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.promotionText = promotionText;
        this.unusableText = unusableText;
    }
}
