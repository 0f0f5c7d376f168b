/*
 * Exposes the views of an order payment layout: merchant, order id and paid-today rows as
 * ConstraintLayouts, with hint and value text views for the merchant, the order id and the amount.
 * Every field is final and is filled once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderPaymentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView amount;

    @NonNull
    public final AppCompatTextView amountHint;

    @NonNull
    public final ConstraintLayout merchantLayout;

    @NonNull
    public final AppCompatTextView merchantNameHint;

    @NonNull
    public final AppCompatTextView orderId;

    @NonNull
    public final AppCompatTextView orderIdHint;

    @NonNull
    public final ConstraintLayout orderIdLayout;

    @NonNull
    public final ConstraintLayout paidTodayLayout;

    @NonNull
    public final AppCompatTextView tvMerchantBrandName;

    /**
     * There are six AppCompatTextView and three ConstraintLayout parameters, and the compiler
     * checks only types. Callers must therefore keep the order amount, amountHint, merchantLayout,
     * merchantNameHint, orderId, orderIdHint, orderIdLayout, paidTodayLayout, tvMerchantBrandName.
     */
    protected OrderPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView amount, AppCompatTextView amountHint, ConstraintLayout merchantLayout, AppCompatTextView merchantNameHint, AppCompatTextView orderId, AppCompatTextView orderIdHint, ConstraintLayout orderIdLayout, ConstraintLayout paidTodayLayout, AppCompatTextView tvMerchantBrandName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.amountHint = amountHint;
        this.merchantLayout = merchantLayout;
        this.merchantNameHint = merchantNameHint;
        this.orderId = orderId;
        this.orderIdHint = orderIdHint;
        this.orderIdLayout = orderIdLayout;
        this.paidTodayLayout = paidTodayLayout;
        this.tvMerchantBrandName = tvMerchantBrandName;
    }
}
