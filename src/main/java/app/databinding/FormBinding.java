/*
 * Holds thirteen view references of a form layout as public final fields: a button, text and image
 * views, an edit text, an animation view, layout containers and a recycler view. A subclass passes
 * the located views to the protected constructor, which stores each one once. This class declares
 * no variables and no inflate helpers.
 */
package app.databinding;

import android.view.View;

public abstract class FormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Views are stored by position, with the types as declared: captchaText holds an ImageView and
     * captchaTils holds a TextView. A subclass must pass the views in exactly this order.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button2
        , android.widget.TextView captchaTils
        , android.widget.ImageView captchaText
        , android.widget.LinearLayout flActionCount
        , com.airbnb.lottie.LottieAnimationView lavEmptyIcon
        , android.widget.TextView payLaterAddItem
        , androidx.constraintlayout.widget.ConstraintLayout payLaterAddLayout
        , android.widget.EditText payLaterAddText
        , android.widget.RelativeLayout payLaterGraduBg
        , android.widget.FrameLayout payLaterGraduView
        , android.view.View payLaterLine
        , android.widget.LinearLayout payLaterShoppingBottom
        , androidx.recyclerview.widget.RecyclerView payLaterShoppingDetailRecycler
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.button2 = button2;
        this.captchaTils = captchaTils;
        this.captchaText = captchaText;
        this.flActionCount = flActionCount;
        this.lavEmptyIcon = lavEmptyIcon;
        this.payLaterAddItem = payLaterAddItem;
        this.payLaterAddLayout = payLaterAddLayout;
        this.payLaterAddText = payLaterAddText;
        this.payLaterGraduBg = payLaterGraduBg;
        this.payLaterGraduView = payLaterGraduView;
        this.payLaterLine = payLaterLine;
        this.payLaterShoppingBottom = payLaterShoppingBottom;
        this.payLaterShoppingDetailRecycler = payLaterShoppingDetailRecycler;
    }

    /**
     * The fields are final and public, so callers read the views directly but can never replace
     * them after construction.
     */
    public final android.widget.Button button2;
    public final android.widget.TextView captchaTils;
    public final android.widget.ImageView captchaText;
    public final android.widget.LinearLayout flActionCount;
    public final com.airbnb.lottie.LottieAnimationView lavEmptyIcon;
    public final android.widget.TextView payLaterAddItem;
    public final androidx.constraintlayout.widget.ConstraintLayout payLaterAddLayout;
    public final android.widget.EditText payLaterAddText;
    public final android.widget.RelativeLayout payLaterGraduBg;
    public final android.widget.FrameLayout payLaterGraduView;
    public final android.view.View payLaterLine;
    public final android.widget.LinearLayout payLaterShoppingBottom;
    public final androidx.recyclerview.widget.RecyclerView payLaterShoppingDetailRecycler;
}
