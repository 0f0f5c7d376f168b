/*
 * Holds the views of an order screen as public final fields, plus a protected reference to its
 * OrderViewModel. The views are a bottom button, a content column, a guide image, containers, a
 * status text, a filter row with a header arrow and text, and a toolbar. There is also a repayment
 * block whose amount, date, installment, pay and total each have their own text view. orderDetail
 * is a nested binding rather than a view. A subclass supplies all seventeen values through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;

import com.briretia.paylater.moudle.order.ui.viewmodel.OrderViewModel;

public abstract class OrderBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Arguments are stored by position. The five repayment text views share a type, so passing
     * them in a different order compiles but binds each one to the wrong field.
     */
    protected OrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnBtom
        , android.widget.LinearLayout clContent
        , android.widget.ImageView ivGuide
        , androidx.constraintlayout.widget.ConstraintLayout layoutContainer
        , OrderDetailBinding orderDetail
        , androidx.constraintlayout.widget.ConstraintLayout rootView
        , android.widget.TextView tvStatus
        , androidx.appcompat.widget.LinearLayoutCompat viewOrderFilter
        , android.widget.ImageView viewOrderHeaderArrow
        , androidx.appcompat.widget.AppCompatTextView viewOrderHeaderText
        , android.widget.LinearLayout viewOrderSpecificRepayment
        , com.briretia.core.view.CustomizedToolbar viewOrderToolbar
        , android.widget.TextView viewOrderSpecificRepaymentAmount
        , android.widget.TextView viewOrderSpecificRepaymentDate
        , android.widget.TextView viewOrderSpecificRepaymentInstallment
        , android.widget.TextView viewOrderSpecificRepaymentPay
        , android.widget.TextView viewOrderSpecificRepaymentTotal
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.btnBtom = btnBtom;
        this.clContent = clContent;
        this.ivGuide = ivGuide;
        this.layoutContainer = layoutContainer;
        this.orderDetail = orderDetail;
        this.rootView = rootView;
        this.tvStatus = tvStatus;
        this.viewOrderFilter = viewOrderFilter;
        this.viewOrderHeaderArrow = viewOrderHeaderArrow;
        this.viewOrderHeaderText = viewOrderHeaderText;
        this.viewOrderSpecificRepayment = viewOrderSpecificRepayment;
        this.viewOrderToolbar = viewOrderToolbar;
        this.viewOrderSpecificRepaymentAmount = viewOrderSpecificRepaymentAmount;
        this.viewOrderSpecificRepaymentDate = viewOrderSpecificRepaymentDate;
        this.viewOrderSpecificRepaymentInstallment = viewOrderSpecificRepaymentInstallment;
        this.viewOrderSpecificRepaymentPay = viewOrderSpecificRepaymentPay;
        this.viewOrderSpecificRepaymentTotal = viewOrderSpecificRepaymentTotal;
    }

    /**
     * Starts null and is protected, so only this package and subclasses can assign it; readers
     * must allow for null until a model is set.
     */
    protected OrderViewModel mViewModel;

    public final android.widget.Button btnBtom;
    public final android.widget.LinearLayout clContent;
    public final android.widget.ImageView ivGuide;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContainer;
    /**
     * This is a binding object, not a view; the included detail layout's views are reached as
     * orderDetail's own fields.
     */
    public final OrderDetailBinding orderDetail;
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView tvStatus;
    public final androidx.appcompat.widget.LinearLayoutCompat viewOrderFilter;
    public final android.widget.ImageView viewOrderHeaderArrow;
    public final androidx.appcompat.widget.AppCompatTextView viewOrderHeaderText;
    public final android.widget.LinearLayout viewOrderSpecificRepayment;
    public final com.briretia.core.view.CustomizedToolbar viewOrderToolbar;
    public final android.widget.TextView viewOrderSpecificRepaymentAmount;
    public final android.widget.TextView viewOrderSpecificRepaymentDate;
    public final android.widget.TextView viewOrderSpecificRepaymentInstallment;
    public final android.widget.TextView viewOrderSpecificRepaymentPay;
    public final android.widget.TextView viewOrderSpecificRepaymentTotal;
}
