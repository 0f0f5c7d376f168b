/*
 * Holds the views of a layout with a list, a refresh container, a title and two nested bindings. A
 * subclass constructor passes each one in already resolved and cast, and the constructor stores it
 * in a public final field. A protected viewModel field is declared for subclasses, and no code
 * here assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ErrorScrollBinding;

import com.briretia.paylater.moudle.main.ui.viewModel.BillsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BillsBinding extends ViewDataBinding {

    /**
     * Starts null and nothing in this class writes it, so subclasses own setting and reading it.
     */
    protected BillsViewModel viewModel;
    /**
     * localFieldCount goes straight to the parent, which sizes its table of observed fields from
     * it. The view arguments are stored as given, with no null checks.
     */
    protected BillsBinding(Object bindingComponent, View root, int localFieldCount
        ,ConstraintLayout rootLayout
        ,RecyclerView rvBills
        ,Button btnAction
        ,EmptyStateBinding2 headerBinding
        ,ErrorScrollBinding emptyBinding
        ,Space spaceTop
        ,LinearLayout llContent
        ,Space spaceBottom
        ,View divider
        ,SmartRefreshLayout refreshLayout
        ,TextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.rvBills = rvBills;
        this.btnAction = btnAction;
        this.headerBinding = headerBinding;
        this.emptyBinding = emptyBinding;
        this.spaceTop = spaceTop;
        this.llContent = llContent;
        this.spaceBottom = spaceBottom;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
        this.tvTitle = tvTitle;
    }

    // views
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvBills;
    public final Button btnAction;
    /**
     * headerBinding and emptyBinding are typed as binding classes rather than views, so their
     * inner views are reached through those objects.
     */
    public final EmptyStateBinding2 headerBinding;
    public final ErrorScrollBinding emptyBinding;
    public final Space spaceTop;
    public final LinearLayout llContent;
    public final Space spaceBottom;
    public final View divider;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvTitle;

}
