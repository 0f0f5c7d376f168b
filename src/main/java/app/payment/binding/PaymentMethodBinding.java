/*
 * Abstract data-binding base for a multi-step payment method screen. It holds the toolbar,
 * progress toolbar, submit button, text and layout views, one included card binding, and the
 * ImproveInfoViewModel that a subclass binds into them.
 */
package app.payment.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.core.view.ImproveInfoProgressIndicatorToolbar;
import com.briretia.payment.bind.ui.viewModel.ImproveInfoViewModel;

import app.databinding.SwitcherBaseBinding;

public abstract class PaymentMethodBinding extends ViewDataBinding {
    public final FrameLayout formContainer;

    public final ImproveInfoProgressIndicatorToolbar progressToolbar;

    public final Button submitButton;

    public final LinearLayout tipLayout;

    public final TextView title;

    public final TextView titleTip;

    public final TextView subtitle;

    public final LinearLayout contentLayout;

    public final CustomizedToolbar customToolbar;

    /**
     * Holds the binding of an included layout rather than a view. A subclass marks it contained
     * and passes lifecycle, invalidation and binding passes through to it.
     */
    public final SwitcherBaseBinding includedCard;

    /**
     * Set by the subclass's setViewModel; the subclass's executeBindings reads it once per pass
     * and treats null as no data.
     */
    protected ImproveInfoViewModel viewModel;

    /**
     * Parameters come in a different order from the field declarations, so a subclass must place
     * each view by parameter position, not by field order.
     */
    protected PaymentMethodBinding(Object component, View view, int localFieldCount, TextView title, Button submitButton, ImproveInfoProgressIndicatorToolbar progressToolbar, SwitcherBaseBinding includedCard, FrameLayout formContainer, LinearLayout tipLayout, LinearLayout contentLayout, CustomizedToolbar customToolbar, TextView titleTip, TextView subtitle) {
        super(component, view, localFieldCount);
        this.title = title;
        this.submitButton = submitButton;
        this.progressToolbar = progressToolbar;
        this.includedCard = includedCard;
        this.formContainer = formContainer;
        this.tipLayout = tipLayout;
        this.contentLayout = contentLayout;
        this.customToolbar = customToolbar;
        this.titleTip = titleTip;
        this.subtitle = subtitle;
    }

    /**
     * Subclasses store the model and mark it dirty so the next executeBindings() pass rebinds it.
     */
    public abstract void setViewModel(ImproveInfoViewModel viewModel);
}
