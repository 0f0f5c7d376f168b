/*
 * Abstract binding for the voucher list screen. It exposes a how-to-use button, a list, a refresh
 * container and a toolbar as final fields, plus a protected view model that subclasses set through
 * setViewModel. The view model is not a constructor argument, so it starts as null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VoucherListBinding extends ViewDataBinding {

    public final Button btnHowToUse;

    /**
     * Protected so the concrete binding can read it during each binding pass.
     */
    protected MyVoucherViewModel viewModel;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final CustomizedToolbar toolbar;

    protected VoucherListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnHowToUse
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , CustomizedToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHowToUse = btnHowToUse;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(MyVoucherViewModel viewModel);

}
