package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.briretia.paylater.moudle.order.ui.viewmodel.OrderViewModel;

/**
 * Base for layout_order_info, the order info block that the order detail screen includes and hands its view model.
 */
public abstract class OrderDetailBinding extends androidx.databinding.ViewDataBinding {

    protected OrderViewModel mViewModel;

    protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OrderViewModel viewModel);
}
