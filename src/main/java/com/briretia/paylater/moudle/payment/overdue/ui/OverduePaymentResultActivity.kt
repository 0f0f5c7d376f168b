/*
 * Shows the summary after an overdue payment, built from a PaymentIntentResult passed as the
 * intent extra "paymentIntentResult". setupBinding is empty, so all view work happens in initData,
 * which casts dataBinding to PaymentSummaryBinding. It fills in the amount with its currency
 * symbol, the formatted update time and a payment method line chosen by the method type string.
 * The OK button logs an event and routes to "/path/main" with the tab "bills". If the extra is
 * absent, the activity finishes without touching any view.
 */
package com.briretia.paylater.moudle.payment.overdue.ui

import com.alibaba.android.arouter.launcher.ARouter

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity
import com.briretia.commonbiz.network.PaymentIntentResult
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.trackEvent
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.utils.CommonUiUtils
import com.briretia.paylater.utils.CurrencyUtils
import com.briretia.paylater.utils.DateFormatUtils
import app.databinding.PaymentSummaryBinding
import app.image.loadWithPlaceholder
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

@Route(path = "/path/payment/overdue/result")
class OverduePaymentResultActivity : BaseDataBindingActivity() {

    /**
     * Sets dark icons on a transparent status bar. Without the layout-fullscreen flag used on the
     * detail screen, content starts below the status bar.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_overdue_payment_result
    }

    override fun initData() {
        val paymentIntentResult =
            intent.getSerializableExtra("paymentIntentResult") as? PaymentIntentResult
        // finish() does not stop this method, so the following return is what keeps the null
        // result away from the views.
        if (paymentIntentResult == null) finish()
        paymentIntentResult ?: return
        (dataBinding as PaymentSummaryBinding).run {
            // For example, if currencySymbol returns "$" and amountString is "12.50", the text
            // reads "$12.50".
            tvTotalDueAmount.text =
                "${CurrencyUtils.currencySymbol(paymentIntentResult.currency)}${paymentIntentResult.amountString}"
            tvDate.text = DateFormatUtils.formatDate(paymentIntentResult.updateTime)
            // Any other type string leaves the card number and bank image as the layout defines
            // them.
            when (paymentIntentResult.paymentMethod.type) {
                "USER_CARD" -> {
                    val card = paymentIntentResult.paymentMethod.card
                    tvCardNum.text =
                        "**** ${card?.last4}"
                    // Passes ic_bank_default as the placeholder image for the card brand logo.
                    ivBankCard.loadWithPlaceholder(
                        card?.brandLogoUrl,
                        R.drawable.ic_bank_default
                    )
                }
                "PC" -> {
                    // A convenience store payment has no digits or logo to show, so only a label
                    // is set.
                    tvCardNum.text =
                        ViewUtils.getString(R.string.confirm_page_convenience_store)
                }
                "EDDA" -> {
                    val bankAccount =
                        paymentIntentResult.paymentMethod.bankAccountInfo
                    tvCardNum.text = "**** ${bankAccount?.last4}"
                    // The bank account logo goes through CommonUiUtils.loadBankLogo rather than
                    // loadWithPlaceholder.
                    CommonUiUtils.loadBankLogo(ivBankCard, bankAccount?.bankLogoUrl)
                }
            }
            btnConfirm.setOnClickListener {
                trackEvent(action = ActionOuterClass.Action.OKClick)
                Timber.d("navigator /path/main")
                // This activity is not finished here; the route to the main screen carries the
                // bills tab as a string extra.
                val postcard: Postcard = ARouter.getInstance().build("/path/main")
                postcard.withString("tab", "bills").navigation()
            }
        }
    }

    override fun initViewBinding(binding: ViewDataBinding?) {
        setupBinding(binding as PaymentSummaryBinding)
    }

    fun setupBinding(binding: PaymentSummaryBinding) {
    }

    override fun eventPage(): ETLocation = ETLocation(Page.PageName.OverduePaymentSuccess, null)
}
