/*
 * Holds a refreshable list screen's two nested bindings, RecyclerView, refresh layout and toolbar
 * in public final fields. It also declares a protected viewModel field and an abstract
 * setViewModel that subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ErrorScrollBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.merchant.ui.viewModel.VisitHistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VisitHistoryBinding extends ViewDataBinding {

    /**
     * Null until a subclass assigns it, and no code in this class reads it.
     */
    protected VisitHistoryViewModel viewModel;
    /**
     * The first two arguments are typed as binding classes rather than views. The constructor
     * stores all five as given, with no null checks.
     */
    protected VisitHistoryBinding(Object bindingComponent, View root, int localFieldCount
        ,EmptyStateBaseBinding headerBinding
        ,ErrorScrollBinding refreshHeaderBinding
        ,RecyclerView rvList
        ,SmartRefreshLayout refreshLayout
        ,CustomizedToolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.headerBinding = headerBinding;
        this.refreshHeaderBinding = refreshHeaderBinding;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
    /**
     * viewModel is not assigned in this class. Subclasses implement this setter and decide how
     * the model is stored.
     */
    public abstract void setViewModel(VisitHistoryViewModel viewModel);

    // views
    public final EmptyStateBaseBinding headerBinding;
    public final ErrorScrollBinding refreshHeaderBinding;
    public final RecyclerView rvList;
    public final SmartRefreshLayout refreshLayout;
    public final CustomizedToolbar toolbar;

}
