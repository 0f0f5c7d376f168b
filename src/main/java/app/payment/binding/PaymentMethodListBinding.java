/*
 * Abstract data-binding base for a payment method list screen. It holds the content container, add
 * button, RecyclerView, empty-state layout, divider and toolbar, plus the
 * ManagePaymentMethodViewModel that a subclass binds.
 */
package app.payment.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.paymentMethod.viewModel.ManagePaymentMethodViewModel;

public abstract class PaymentMethodListBinding extends ViewDataBinding {
    public final FrameLayout contentContainer;

    public final Button addButton;

    public final RecyclerView recyclerView;

    public final LinearLayout emptyLayout;

    public final View divider;

    public final CustomizedToolbar toolbar;

    /**
     * Set by the subclass's setViewModel and read during its executeBindings.
     */
    protected ManagePaymentMethodViewModel viewModel;

    /**
     * Parameter order differs from field order (recyclerView comes after divider), so a subclass
     * must match views by parameter position.
     */
    protected PaymentMethodListBinding(Object component, View view, int localFieldCount, FrameLayout contentContainer, Button addButton, LinearLayout emptyLayout, View divider, RecyclerView recyclerView, CustomizedToolbar toolbar) {
        super(component, view, localFieldCount);
        this.contentContainer = contentContainer;
        this.addButton = addButton;
        this.emptyLayout = emptyLayout;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ManagePaymentMethodViewModel viewModel);
}
