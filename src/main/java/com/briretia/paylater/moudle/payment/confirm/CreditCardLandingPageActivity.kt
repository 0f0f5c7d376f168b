/*
 * Landing screen that lets the user either add a credit card or say they have none. Add card calls
 * the binding service's addPaymentMethods with a bundle built from page status, source, scenario
 * and the launching intent's extras. Its callback returns the data as RESULT_OK and closes the
 * screen. No card opens a FAQ dialog, and confirming it opens the country's FAQ web page. Both
 * buttons send an analytics event with the intent's PaymentId as linkId and PAY_TO_PAYMENT as
 * linkType.
 */
package com.briretia.paylater.moudle.payment.confirm

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.view.showConfirmDialog
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import app.databinding.AbstractAddCardBinding
import proto.ActionOuterClass
import proto.Page

@Route(path = "/path/CreditCardLandingPageActivity")
class CreditCardLandingPageActivity : ComponentConfirmPaymentActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_credit_card_landing_page
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        // The cast assumes the layout inflates to AbstractAddCardBinding; any other binding type
        // throws ClassCastException.
        bindViews(binding as AbstractAddCardBinding)
    }

    override fun initData() {
    }

    fun bindViews(binding: AbstractAddCardBinding) {
        binding.btnAddCard.setThrottledClickListenerDefault {
            onAddCreditCardClick(it)
        }
        binding.toolbar.setBackClickListener { finish() }
        binding.btnHaveNotCard.setThrottledClickListenerDefault {
            onNoCreditCardClick(it)
        }
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.RequestCreditCard, null)
    }

    private fun onAddCreditCardClick(view: View) {
        PaymentServiceRouter.getPaymentBindingService().addPaymentMethods(
            this,
            "USER_CARD",
            bundleOf(
                "PageStatus" to "ADD_CREDIT_CARD",
                "source" to intent?.getStringExtra("source"),
                "scenario" to intent?.getStringExtra("scenario"),
            ).apply {
                // putAll runs after the literal entries, so an intent extra named PageStatus,
                // source or scenario replaces the value set above.
                putAll(intent.extras)
            },
            1,
            { data -> finishWithResult(data) },
        )

        // linkId falls back to an empty string when the launching intent has no PaymentId extra,
        // so the event is still sent.
        EventHelper.trackEvent(
            ActionOuterClass.Action.AddCreditCardClick,
            params = mapOf(
                "linkId" to (intent.getStringExtra("PaymentId") ?: ""),
                "linkType" to "PAY_TO_PAYMENT",
            ),
        )
    }

    private fun finishWithResult(data: Intent?) {
        setResult(RESULT_OK, data)
        finish()
    }

    private fun onNoCreditCardClick(view: View) {
        showFaqDialog()
        EventHelper.trackEvent(
            ActionOuterClass.Action.DoNotHaveCreditCardClick,
            params = mapOf(
                "linkId" to (intent.getStringExtra("PaymentId") ?: ""),
                "linkType" to "PAY_TO_PAYMENT",
            ),
        )
    }

    private fun showFaqDialog() {
        // The dialog has a title and no message, and both cancelable and outsideTouchable are
        // false, so the user has to press View FAQ or OK to close it.
        showConfirmDialog(
            this,
            title = com.briretia.core.utils.getString2(R.string.refer_to_faq),
            message = "",
            confirmString = com.briretia.core.utils.getString2(R.string.view_faq),
            cancelString = com.briretia.core.utils.getString2(R.string.ok),
            cancelable = false,
            outsideTouchable = false,
            onConfirm = {
                openFaqPage()
            }
        )
    }

    private fun openFaqPage() {
        WebViewActivity.start(
            this,
            WebViewActivity.Navigator.Arguments(
                url = BridgeConfig.instance.country.faqUrl(),
                title = com.briretia.core.utils.getString2(R.string.me_faq)
            )
        )
    }

    /**
     * Runs before the layout is inflated and sets a light status bar, meaning dark icons, over a
     * transparent background. The false result is handed back to the base class.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    companion object
}
