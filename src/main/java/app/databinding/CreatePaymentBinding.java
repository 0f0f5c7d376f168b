/*
 * Holds final references to the eleven views of the create payment screen, plus a view model
 * variable. The protected constructor receives the views positionally and assigns each to its
 * field. setViewModel() is left abstract for the concrete binding to implement.
 */
package app.databinding;

import android.view.View;

public abstract class CreatePaymentBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.EditText amountInput;
    @androidx.annotation.NonNull
    public final android.widget.ImageView backIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView bankIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView cardIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView descriptionView;
    @androidx.annotation.NonNull
    public final android.view.View dividerView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout footerLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView helpIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView hintText;
    @androidx.annotation.NonNull
    public final android.widget.Button submitButton;
    @androidx.annotation.NonNull
    public final com.briretia.core.view.CustomizedToolbar toolbar;
    // variables
    protected com.briretia.paylater.moudle.payment.create.CreatePaymentViewModel mViewModel;

    /**
     * The parameter order differs from the field order. backIcon, cardIcon, bankIcon and helpIcon
     * share the ImageView type, so a swap among them compiles without error.
     */
    protected CreatePaymentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText amountInput
        , android.widget.TextView descriptionView
        , android.view.View dividerView
        , android.widget.ImageView backIcon
        , android.widget.LinearLayout footerLayout
        , android.widget.ImageView cardIcon
        , android.widget.ImageView bankIcon
        , android.widget.ImageView helpIcon
        , android.widget.TextView hintText
        , android.widget.Button submitButton
        , com.briretia.core.view.CustomizedToolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.amountInput = amountInput;
        this.backIcon = backIcon;
        this.bankIcon = bankIcon;
        this.cardIcon = cardIcon;
        this.descriptionView = descriptionView;
        this.dividerView = dividerView;
        this.footerLayout = footerLayout;
        this.helpIcon = helpIcon;
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable com.briretia.paylater.moudle.payment.create.CreatePaymentViewModel ViewModel);
}
