/*
 * Abstract binding for the voucher dialog layout that exposes its list, refresh container and
 * title as final fields. The static factories inflate R.layout.dialog_voucher_available and return
 * the concrete binding the data binding runtime supplies for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AvailableVoucherBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final TextView titleView;

    protected AvailableVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    /**
     * The result of the default-component lookup is not used: the call always passes null as the
     * component to inflateWithComponent.
     */
    public static AvailableVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    public static AvailableVoucherBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // The layout passed here decides which concrete binding comes back. attachToRoot decides
        // whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_voucher_available, root, attachToRoot, component);
    }

}
