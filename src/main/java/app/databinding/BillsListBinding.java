/*
 * Declares the fields of the pay-later bills list binding and stores the views a subclass passes
 * in; getViewModel returns whatever the protected viewModel field holds, null until a subclass
 * stores a model there.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ErrorScrollBinding;

import com.briretia.paylater.moudle.main.ui.viewModel.BillsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of the pay-later bills list layout (fragment_bills_paylater): the orders list, the check-pay
 * button, the empty and network-error includes, the overdue hint and the refresh layout.
 */
public abstract class BillsListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView billsOrdersRv;
    @NonNull
    public final Button checkPay;
    @NonNull
    public final EmptyStateBinding2 placeholder;
    /**
     * networkError and placeholder are bindings of included layouts, not views, so their views are
     * reached through those bindings.
     */
    @NonNull
    public final ErrorScrollBinding networkError;
    @NonNull
    public final LinearLayout overdueHintLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    protected BillsViewModel viewModel;

    protected BillsListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView billsOrdersRv, Button checkPay, EmptyStateBinding2 placeholder,
            ErrorScrollBinding networkError, LinearLayout overdueHintLayout, SmartRefreshLayout refreshLayout) {
        // localFieldCount is the number of observable fields the subclass tracks, passed straight
        // on to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.billsOrdersRv = billsOrdersRv;
        this.checkPay = checkPay;
        this.placeholder = placeholder;
        this.networkError = networkError;
        this.overdueHintLayout = overdueHintLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable BillsViewModel viewModel);

    @Nullable
    public BillsViewModel getViewModel() {
        return viewModel;
    }
}
