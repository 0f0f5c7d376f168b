/*
 * Exposes the views of a merchant card as public final fields. These are logo and promotion icon
 * images; name, description, promotion, add and unusable texts; a baseline-add text; content and
 * promotion constraint areas; a brands view; and an unusable-type row. A subclass locates them and
 * passes them to the protected constructor, which stores each after initialising the base binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MerchantCardBinding extends ViewDataBinding {
    public final ImageView ivLogo;
    public final AppCompatTextView tvBaselineAdd;
    public final ConstraintLayout clPromotion;
    public final ConstraintLayout clContent;
    public final ImageView ivPromotionIcon;
    public final View viewBrands;
    public final LinearLayout llTypeUnusable;
    public final AppCompatTextView tvAdd;
    public final TextView tvDescription;
    public final TextView tvName;
    public final TextView tvPromotionText;
    public final AppCompatTextView tvUnusable;

    /**
     * The field order and parameter order match here. However, MerchantCardBindingImpl fills the
     * arguments from slots that are out of order, so a change to this list must be mirrored in its
     * argument list.
     */
    protected MerchantCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivLogo, AppCompatTextView tvBaselineAdd, ConstraintLayout clPromotion, ConstraintLayout clContent, ImageView ivPromotionIcon, View viewBrands, LinearLayout llTypeUnusable, AppCompatTextView tvAdd, TextView tvDescription, TextView tvName, TextView tvPromotionText, AppCompatTextView tvUnusable) {
        super(bindingComponent, root, localFieldCount);
        this.ivLogo = ivLogo;
        this.tvBaselineAdd = tvBaselineAdd;
        this.clPromotion = clPromotion;
        this.clContent = clContent;
        this.ivPromotionIcon = ivPromotionIcon;
        this.viewBrands = viewBrands;
        this.llTypeUnusable = llTypeUnusable;
        this.tvAdd = tvAdd;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvPromotionText = tvPromotionText;
        this.tvUnusable = tvUnusable;
    }
}
