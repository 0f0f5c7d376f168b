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

    public final Group groupAddOrder;

    public final View lineLeft;

    public final View lineRight;

    public final RecyclerView rvEmailAccounts;

    public final TextView tvAddManually;

    public final TextView tvDesc;

    public final TextView tvOR;

    public final TextView tvSafeTip;

    public final TextView tvTerms;

    public final TextView tvTitle;

    protected TrackOrderViewModel mViewModel;

    /**
     * Nine of the ten view parameters are Views or TextViews, so a swapped pair still compiles and
     * silently shows data in the wrong view. Keep this order in step with the subclass call.
     */
    protected TrackOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Group groupAddOrder
        , View lineLeft
        , View lineRight
        , RecyclerView rvEmailAccounts
        , TextView tvAddManually
        , TextView tvDesc
        , TextView tvOR
        , TextView tvSafeTip
        , TextView tvTerms
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupAddOrder = groupAddOrder;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.rvEmailAccounts = rvEmailAccounts;
        this.tvAddManually = tvAddManually;
        this.tvDesc = tvDesc;
        this.tvOR = tvOR;
        this.tvSafeTip = tvSafeTip;
        this.tvTerms = tvTerms;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(TrackOrderViewModel viewModel);

}
