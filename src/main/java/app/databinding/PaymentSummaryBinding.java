/*
 * Exposes the views of a payment summary screen: a CustomizedToolbar, a header and a payment
 * detail LinearLayout, two images, four text views and a confirm button. Fields are final and set
 * once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;

public abstract class PaymentSummaryBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivBankCard;

    @NonNull
    public final LinearLayout lHeader;

    @NonNull
    public final LinearLayout lPaymentDetail;

    @NonNull
    public final CustomizedToolbar toolbar;

    @NonNull
    public final TextView tvCardNum;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEnjoy;

    @NonNull
    public final TextView tvTotalDueAmount;

    /**
     * Two ImageViews and four TextViews share types, so swapping imageView with ivBankCard, or
     * mixing up tvCardNum, tvDate, tvEnjoy and tvTotalDueAmount, still compiles.
     */
    protected PaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, ImageView imageView, ImageView ivBankCard, LinearLayout lHeader, LinearLayout lPaymentDetail, CustomizedToolbar toolbar, TextView tvCardNum, TextView tvDate, TextView tvEnjoy, TextView tvTotalDueAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.imageView = imageView;
        this.ivBankCard = ivBankCard;
        this.lHeader = lHeader;
        this.lPaymentDetail = lPaymentDetail;
        this.toolbar = toolbar;
        this.tvCardNum = tvCardNum;
        this.tvDate = tvDate;
        this.tvEnjoy = tvEnjoy;
        this.tvTotalDueAmount = tvTotalDueAmount;
    }
}
