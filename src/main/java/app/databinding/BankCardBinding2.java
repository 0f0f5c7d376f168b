/*
 * Abstract data-binding base for a bank card layout, holding eleven public final view references
 * that a generated subclass supplies once through the constructor. BankCardBindingImpl is that
 * subclass here and takes each view out of its mapped bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public abstract class BankCardBinding2 extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout container;
    public final Guideline guideline;
    public final ImageView cardBgImage;
    public final ImageView logoImage;
    public final LinearLayout cardNumLayout;
    public final LinearLayout validDateLayout;
    public final View maskView;
    public final TextView text1;
    public final TextView dateText;
    public final TextView noCardText;
    public final TextView numberText;

    /**
     * Views are stored purely by position, so a subclass must pass them in exactly this order.
     * BankCardBindingImpl passes slot 7, the tvNumber view, last so it lands in numberText, and
     * passes slot 10, tvDate, as dateText.
     */
    protected BankCardBinding2(Object bindingComponent, View view, int localFieldCount,
            ConstraintLayout constraintLayout, Guideline guideline, ImageView imageView, ImageView imageView2,
            LinearLayout linearLayout, LinearLayout linearLayout2, View view2,
            TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, view, localFieldCount);
        this.container = constraintLayout;
        this.guideline = guideline;
        this.cardBgImage = imageView;
        this.logoImage = imageView2;
        this.cardNumLayout = linearLayout;
        this.validDateLayout = linearLayout2;
        this.maskView = view2;
        this.text1 = textView;
        this.dateText = textView2;
        this.noCardText = textView3;
        this.numberText = textView4;
    }
}
