/*
 * Abstract binding for an order tracking layout that exposes ten resolved views as final fields
 * and keeps a protected view model reference. Subclasses supply the views through the constructor
 * in parameter order and must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.paylater.moudle.order.ui.viewmodel.TrackOrderViewModel;

/**
 * Order tracking views plus the view model; mViewModel is written only through setViewModel.
 */
public abstract class TrackOrderBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group applies its visibility to all the views it references, so changing
     * it affects several views at once.
     */
    public final Group group;

    public final View dividerTop;

    public final View dividerBottom;

    public final RecyclerView orderItemList;

    public final TextView textOrderId;

    public final TextView textStatus;

    public final TextView textDate;

    public final TextView textAmount;

    public final TextView textTotal;

    public final TextView textAddress;

    /**
     * Starts as null, because the constructor does not set it.
     */
    protected TrackOrderViewModel mViewModel;

    protected TrackOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Group group
        , View dividerTop
        , View dividerBottom
        , RecyclerView orderItemList
        , TextView textOrderId
        , TextView textStatus
        , TextView textDate
        , TextView textAmount
        , TextView textTotal
        , TextView textAddress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.orderItemList = orderItemList;
        this.textOrderId = textOrderId;
        this.textStatus = textStatus;
        this.textDate = textDate;
        this.textAmount = textAmount;
        this.textTotal = textTotal;
        this.textAddress = textAddress;
    }

    /**
     * Abstract here. Each concrete binding decides how storing the model leads to a rebind.
     */
    public abstract void setViewModel(TrackOrderViewModel viewModel);

}
