/*
 * Declares the views of the v1 add-payment-method screen as final fields and holds the screen's
 * view model for a subclass to set. A subclass passes the views in through the constructor and
 * implements setViewModel; getViewModel only returns whatever mViewModel holds.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.core.view.ImproveInfoProgressIndicatorToolbar;
import com.briretia.payment.v1.bind.ui.viewModel.BaseAddPaymentMethodViewModel;

/**
 * Binding of the v1 add-payment-method screen (activity_base_add_payment_method_v1): title bar,
 * progress header and the container the form is put in.
 */
public abstract class ActivityBinding extends ViewDataBinding {
    public final FrameLayout contentContainer;

    public final LinearLayout llContent;

    public final ImproveInfoProgressIndicatorToolbar progressHeader;

    public final CustomizedToolbar titleBar;

    /**
     * Written only through a subclass's setViewModel, and null until that runs.
     */
    protected BaseAddPaymentMethodViewModel mViewModel;

    /**
     * The view arguments come from the subclass's mapped views and are stored unchanged.
     */
    protected ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentContainer, LinearLayout llContent, ImproveInfoProgressIndicatorToolbar progressHeader, CustomizedToolbar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.llContent = llContent;
        this.progressHeader = progressHeader;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(BaseAddPaymentMethodViewModel viewModel);

    public BaseAddPaymentMethodViewModel getViewModel() {
        return mViewModel;
    }
}
