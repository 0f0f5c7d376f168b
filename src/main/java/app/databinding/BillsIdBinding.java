/*
 * Abstract holder for a bills-style layout. The constructor stores twenty views and two included
 * bindings in public final fields and passes the component, root and observed-field count straight
 * to ViewDataBinding. No bind logic is declared here, and the protected view model field has no
 * setter in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briretia.paylater.moudle.main.ui.viewModel.BillsIdViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.binding.ErrorScrollBinding;

public abstract class BillsIdBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final ConstraintLayout headerLayout;
    public final SmartRefreshLayout refreshLayout;
    public final ConstraintLayout contentLayout;
    public final TextView dateText;
    public final TextView amountText;
    public final ImageView arrowImage;
    public final ConstraintLayout footerLayout;
    public final TextView emptyHintText;
    /**
     * The included layouts are kept as binding objects rather than views, so their own fields and
     * variables stay reachable through these two references.
     */
    public final BaseEmptyStateBinding headerInclude;
    public final ErrorScrollBinding emptyInclude;
    public final TextView overdueText;
    public final TextView overdueHintText;
    public final ConstraintLayout overdueLayout;
    public final View dividerTop;
    public final View dividerBottom;
    public final View dividerMiddle;
    public final TextView checkPayText;
    /**
     * Left null by this constructor.
     */
    protected BillsIdViewModel viewModel;
    /**
     * The parameter order is the contract with subclasses. Many arguments share a type, so
     * swapping two TextViews or ConstraintLayouts still compiles but binds the wrong views.
     */
    protected BillsIdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , ImageView iconImage
        , ConstraintLayout headerLayout
        , SmartRefreshLayout refreshLayout
        , ConstraintLayout contentLayout
        , TextView dateText
        , TextView amountText
        , ImageView arrowImage
        , ConstraintLayout footerLayout
        , TextView emptyHintText
        , BaseEmptyStateBinding headerInclude
        , ErrorScrollBinding emptyInclude
        , TextView overdueText
        , TextView overdueHintText
        , ConstraintLayout overdueLayout
        , View dividerTop
        , View dividerBottom
        , View dividerMiddle
        , TextView checkPayText
    ) {
        // The local field count is forwarded unchanged and sizes the observer slots
        // ViewDataBinding keeps for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.amountText = amountText;
        this.arrowImage = arrowImage;
        this.footerLayout = footerLayout;
        this.emptyHintText = emptyHintText;
        this.headerInclude = headerInclude;
        this.emptyInclude = emptyInclude;
        this.overdueText = overdueText;
        this.overdueHintText = overdueHintText;
        this.overdueLayout = overdueLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerMiddle = dividerMiddle;
        this.checkPayText = checkPayText;
    }

}
