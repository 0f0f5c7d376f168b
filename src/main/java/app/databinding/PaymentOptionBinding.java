/*
 * Abstract data-binding base for a payment option row, holding nine view references set once by
 * the constructor. PaymentOptionBindingImpl supplies them from its mapped bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PaymentOptionBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView iconImage;
    public final ImageView checkStatusImage;
    public final ImageView arrowImage;
    public final TextView descriptionText;
    public final TextView numberText;
    public final TextView otherInfoText;
    public final TextView promotionTagText;
    public final TextView tagPrimaryText;

    /**
     * Arguments are stored by position only, so swapping two TextView arguments in a subclass
     * still compiles but wires each field to the other's view.
     */
    protected PaymentOptionBinding(Object bindingComponent, View view, int localFieldCount,
            ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2,
            ImageView imageView3, TextView textView, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5) {
        super(bindingComponent, view, localFieldCount);
        this.container = constraintLayout;
        this.iconImage = imageView;
        this.checkStatusImage = imageView2;
        this.arrowImage = imageView3;
        this.descriptionText = textView;
        this.numberText = textView2;
        this.otherInfoText = textView3;
        this.promotionTagText = textView4;
        this.tagPrimaryText = textView5;
    }
}
