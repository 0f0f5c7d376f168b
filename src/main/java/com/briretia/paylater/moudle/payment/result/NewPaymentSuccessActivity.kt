/*
 * Shows the screen after a successful payment, built from an Order passed in the launching intent:
 * it sets the header mode, the footer rows, the sub-amount breakdown, the points block and the
 * insurance entry. onCreate fills the intent fields before calling super.onCreate. The setupHeader
 * override then reads order and finishes the screen when order is null. If the order has a
 * merchant action URL, a view-model countdown opens it; otherwise the button label becomes OK.
 * Every exit path goes through navigateToMain, which opens the main screen on the bills tab and
 * finishes this activity.
 */
package com.briretia.paylater.moudle.payment.result

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.AddOnService
import com.briretia.commonbiz.network.Order
import com.briretia.commonbiz.network.OrderAmountExpanded
import com.briretia.commonbiz.network.OrderExtra
import com.briretia.commonbiz.network.SubAmount
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.deeplink.LinkType
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.getResColor
import com.briretia.core.utils.getResString
import com.briretia.core.utils.hide
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.show
import com.briretia.core.utils.setVisible
import com.briretia.paylater.deeplink.mainScopeLaunchDelayed
import com.briretia.paylater.moudle.payment.result.ui.viewModel.BasePaymentResultViewModel
import com.briretia.paylater.moudle.payment.result.ui.viewModel.PaymentSuccessViewModel
import com.briretia.paylater.utils.CurrencyUtils
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.Page
import app.databinding.PaymentResultBinding2
import timber.log.Timber
import app.callback2.OrderAttachInfoView
import app.callback2.ViewMyPointsDialogFragment

@Route(path = "/path/payment/success")
class NewPaymentSuccessActivity : PaymentSuccessBaseActivity() {
    /**
     * Filled by inject from the "order" Serializable extra and null before that runs, so every
     * read here uses safe calls.
     */
    var order: Order? = null

    private val paymentSuccessViewModel: PaymentSuccessViewModel by viewModels()

    /**
     * Parsed from the "order_extra" JSON string, but only when a SerializationService is available
     * during inject.
     */
    var orderExtra: OrderExtra? = null

    override fun createViewModelInstance(): BasePaymentResultViewModel = paymentSuccessViewModel

    private val resultBinding get() = dataBinding as PaymentResultBinding2

    /**
     * True only when the expanded amount lists at least two sub-amounts: two or more gives true,
     * while one, none or a null list gives false. It picks the header title, the header layout and
     * whether bindAmounts fills the breakdown block.
     */
    fun hasMultipleSubAmounts(): Boolean = (order?.orderAmountExpanded != null &&
        (order?.orderAmountExpanded?.subAmounts?.size ?: 0) >= 2)

    override fun eventPage(): ETLocation {
        val pageName = Page.PageName.PaymentResult
        // With a null order, the nullable toString yields the text "null" rather than dropping the
        // key.
        val map = mapOf("orderId" to order?.id.toString())
        return ETLocation(pageName, map)
    }

    override val headerTitle: String
        get() = if (hasMultipleSubAmounts()) {
            getResString(R.string.payment_successful)
        } else {
            getResString(R.string.purchase_successful)
        }

    /**
     * Falls back to an empty string when no order was delivered.
     */
    override val statusText: String get() = order?.id ?: ""

    override val amountText: String get() = "PURCHASE"

    override val description: String get() = "PURCHASE"

    /**
     * Because super is never called, the system back action neither finishes nor leaves this
     * screen.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so that order and orderExtra are set before
        // any setup in the base class reads them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        resultBinding.actionText.setVisible(paymentSuccessViewModel.isBnplEnabled())
        // The coroutine belongs to lifecycleScope, so it is cancelled if the activity is destroyed
        // before the popup request completes.
        lifecycleScope.launch {
            deepLinkHandler.handleLinkType(LinkType.OPEN_NOTIFICATION_POPUP, mapOf("subTitle" to getString(R.string.bnpl_notification_popup_03)))
        }
    }

    override fun setupHeader() {
        // There are three header cases. Multiple sub-amounts show the message view; a single
        // amount with a first payment shows infoLayout with payTodayAmount; otherwise the message
        // view is shown.
        if (hasMultipleSubAmounts()) {
            resultBinding.infoLayout.hide()
            resultBinding.messageView.show()
        } else {
            when (order?.needFirstPayment == true) {
                true -> {
                    resultBinding.messageView.hide()
                    resultBinding.infoLayout.show()
                    // The string template writes "null" if payTodayAmount is missing.
                    resultBinding.dateText.text = "${order?.payTodayAmount}"
                }
                else -> {
                    resultBinding.infoLayout.hide()
                    resultBinding.messageView.show()
                }
            }
        }
        if (order?.orderType == "VEHICLE_INSURANCE") {
            resultBinding.titleView.show()
        }
        // A missing points value counts as 0, so showPointsEarned shows nothing.
        showPointsEarned(order?.atomePlusInfo?.pointsEarn ?: 0)
        // A null order calls finish(), but the lines below still run; with null-safe reads they
        // only attach the listener and set the OK label.
        order?.let {
            renderOrder(it)
            // The close icon is visible only when the merchant's cusInfo.neutrinoOutlet is true.
            resultBinding.iconView.setVisible(it.merchant.cusInfo?.neutrinoOutlet == true)
        } ?: run {
            finish()
        }
        resultBinding.iconView.setThrottledClickListenerDefault { onCloseClick(it) }
        if (order?.newAddress == true) {
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.AddressSavedSuccessToastShow,
                params = mapOf("orderId" to order?.id)
            )
            // The toast appears one second after the analytics event.
            mainScopeLaunchDelayed(1000) { showAddressSavedToast() }
        }
        val merchantActionUrl = order?.merchantActionUrl
        if (merchantActionUrl != null) {
            // When the countdown ends, its callback passes the URL to the main screen as a deep
            // link.
            paymentSuccessViewModel.startCountdown {
                navigateToMerchantUrl(merchantActionUrl)
            }
        } else {
            paymentSuccessViewModel.textLiveData.value = getString(R.string.ok)
        }
    }

    private fun onCloseClick(it: View?) {
        navigateToMain(null, true)
    }

    private fun showAddressSavedToast() {
        ToastUtils.showToast(
            getString(R.string.has_saved_address),
            ToastType.SUC
        )
    }

    private fun navigateToMerchantUrl(merchantActionUrl: String) {
        navigateToMain(merchantActionUrl, true)
    }

    private fun renderOrder(order: Order) {
        val parentLayout = resultBinding.footerLayout
        // The footer is cleared first so a repeated render does not duplicate rows. Rows are added
        // in order: order info, then the insurance entry, then the show-more toggle.
        parentLayout.removeAllViews()
        renderOrderInfo(order)
        order.orderAmountExpanded?.let { orderAmount ->
            bindAmounts(orderAmount)
        }

        val insuranceService = findInsuranceService(order.addOnServices)

        // An INSURANCE service always adds the secure-processing row. A SUB_INSURANCE service adds
        // its row only in the PROCESSING, ACTIVE or FAILED status; anything else adds no row.
        if (insuranceService?.type == "INSURANCE") {
            OrderAttachInfoView.addSecureProcessing(parentLayout)
        } else if (insuranceService?.type == "SUB_INSURANCE" && (insuranceService.status == "PROCESSING" || insuranceService.status == "ACTIVE" || insuranceService.status == "FAILED")) {
            OrderAttachInfoView.addShoppingSecure(parentLayout, insuranceService)
        }

        OrderAttachInfoView.addShowMoreOrLess(parentLayout) {
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.OrderDetailsClick,
                params = mapOf(
                    "orderId" to order.id.toString(),
                    "insuranceStatus" to insuranceService?.status?.let {
                        // The three known statuses are mapped to readable labels, and unknown
                        // statuses pass through unchanged. With no service, the value is null.
                        when (it) {
                            "FAILED" -> "Failed"
                            "ACTIVE" -> "Successful"
                            "PROCESSING" -> "Processing"
                            else -> insuranceService.status
                        }
                    },
                    "insuranceType" to insuranceService?.type?.let { if (it == "INSURANCE") "BillSecure" else if (it == "SUB_INSURANCE") "ShoppingSecure" else insuranceService.type },
                )
            )
            // The payload is serialized to JSON, for example
            // {"type":"ORDER_DETAIL","query":{"orderId":"A1"}}, then Base64-encoded with NO_WRAP
            // into the "q" parameter of the entry path, so the URL stays on one line.
            val map = mapOf(
                "type" to "ORDER_DETAIL",
                "query" to mapOf(
                    "orderId" to order.id
                )
            )
            navigateToMain(
                Uri.parse(
                    "shopapp://app.shop.example"
                ).buildUpon().appendPath("entry").appendQueryParameter(
                    "q",
                    Base64.encode(
                        GsonUtils.toJson(map).toByteArray(),
                        Base64.NO_WRAP
                    ).toString(Charsets.UTF_8)
                ).build().toString(),
                true
            )
        }
    }

    /**
     * Adds rows for merchant, order id and amount, plus an exchange-rate row when present. The
     * amount prefers orderAmountFormatted; otherwise it is the currency symbol joined to
     * amountString.
     */
    private fun renderOrderInfo(order: Order) {
        val parentLayout = resultBinding.footerLayout
        OrderAttachInfoView.addOrderAttachInfo(
            parentLayout,
            getString(R.string.merchant), order.merchant.name
                ?: "",
            getResColor(R.color.text_dark_black)
        )
        OrderAttachInfoView.addOrderAttachInfo(
            parentLayout,
            getString(R.string.order_id_hint), order.id,
            getResColor(R.color.text_dark_black)
        )
        OrderAttachInfoView.addOrderAttachInfo(
            parentLayout,
            getString(R.string.order_amount),
            order.orderAmountFormatted ?: (CurrencyUtils.currencySymbol(order.currency) + order.amountString),
            getResColor(R.color.text_dark_black)
        )

        if (order.fxRateSummary != null) {
            OrderAttachInfoView.addOrderAttachInfo(
                parentLayout,
                order.fxRateSummary?.displayText.toString(),
                order.fxRateSummary?.amountFormatted.toString(),
                getResColor(R.color.text_dark_black)
            )
        }
    }

    private fun bindAmounts(expandedAmount: OrderAmountExpanded) {
        with(resultBinding) {
            // This check is repeated here, so with fewer than two sub-amounts the header block is
            // left unchanged.
            if (hasMultipleSubAmounts()) {
                headerBlock.root.show()

                val subAmounts = expandedAmount.subAmounts
                // Each lookup takes the first sub-amount with the matching type and is null if
                // none matches.
                val insuranceItem = subAmounts?.find { it.type == "GROSS_AMOUNT" }
                val roadTaxItem = subAmounts?.find { it.type == "ROAD_TAX" }
                insuranceItem?.let { item ->
                    headerBlock.fourthText.text = item.displayText ?: ""
                    headerBlock.secondText.text = item.subDisplayText ?: ""
                    headerBlock.thirdText.text = item.amountFormatted ?: ""
                    val highLightRemark = item.remarks?.find { it.type == "HIGHLIGHT_TIMER" }
                    // The first HIGHLIGHT_TIMER remark fills sixthText and sets the processing
                    // icon, and the first remark of any other type fills firstText.
                    val textRemark = item.remarks?.find { it.type != "HIGHLIGHT_TIMER" }
                    highLightRemark?.let {
                        headerBlock.sixthText.text = it.text ?: ""
                        headerBlock.thirdIcon.setImageResource(R.drawable.ic_shopping_secure_processing)
                    }
                    textRemark?.let {
                        headerBlock.firstText.text = it.text ?: ""
                    }
                }
                roadTaxItem?.let { item ->
                    headerBlock.tenthText.text = item.displayText ?: ""
                    headerBlock.ninthText.text = item.subDisplayText ?: ""
                    headerBlock.seventhText.text = item.amountFormatted ?: ""
                    // The predicate is always true, so this takes the first remark, or null for an
                    // empty list.
                    val textRemark = item.remarks?.find { true }
                    textRemark?.let {
                        headerBlock.eighthText.text = it.text ?: ""
                    }
                }

                // Build the insurance amount text combining both items
                val insuranceText = buildInsuranceAmountText(insuranceItem, roadTaxItem)
                headerBlock.eleventhText.text = insuranceText
            }
        }
    }

    private fun buildInsuranceAmountText(
        insuranceItem: SubAmount?,
        roadTaxItem: SubAmount?,
    ): String {
        val insuranceAmt = insuranceItem?.amountFormatted ?: ""
        val roadTaxAmt = roadTaxItem?.amountFormatted ?: ""

        // Both amounts must be non-empty: with insurance "$100" and road tax "$20" the formatted
        // resource is used, but if either is missing the line is empty.
        return if (insuranceAmt.isNotEmpty() && roadTaxAmt.isNotEmpty()) {
            getResString(
                R.string.payment_success_page_car_insurance_amount,
                insuranceAmt,
                roadTaxAmt
            )
        } else {
            ""
        }
    }

    /**
     * SUB_INSURANCE wins when both types exist, INSURANCE is the fallback, and a null list gives
     * null.
     */
    private fun findInsuranceService(addOnServices: List<AddOnService>?): AddOnService? {
        // First try to find by type
        var insuranceService = addOnServices?.find { it.type == "SUB_INSURANCE" }
        if (insuranceService == null) {
            insuranceService = addOnServices?.find { it.type == "INSURANCE" }
        }
        return insuranceService
    }

    private fun showPointsEarned(points: Int) {
        // Zero or negative points leave the block hidden with no click handler.
        if (points <= 0) return
        resultBinding.infoBlock.root.show()
        Glide.with(this).load(R.drawable.anim_atomeplus_icon)
            .into(resultBinding.infoBlock.ivAtomePlus)
        resultBinding.infoBlock.tvReceivedPoints.text = getResString(R.string.x_points, points)
        resultBinding.infoBlock.root.setThrottledClickListenerDefault {
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.ButtonClick,
                params = mapOf(
                    "buttonName" to "points"
                ),
            )
            val atomePlus = paymentSuccessViewModel.myPoints
            // The view model's myPoints object is modified before this same instance is given to
            // the dialog, whose callback opens the points page.
            atomePlus.directOffsetWorth = order?.atomePlusInfo?.pointsRedeemAmountString
            ViewMyPointsDialogFragment.show(
                supportFragmentManager,
                paymentSuccessViewModel.myPoints
            ) { openViewMyPoints() }
        }
    }

    private fun openViewMyPoints() {
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.ButtonClick,
            params = mapOf(
                "buttonName" to "ViewMyPoints"
            )
        )
        Timber.d("navigator /path/webview")
        val argument = WebViewActivity.Navigator.Arguments(
            url = BridgeConfig.instance.country.myPointsUrl,
            uiTheme = "HIDE_NAVIGATION"
        )
        // Opens the web view at the country's points URL with the HIDE_NAVIGATION theme.
        ARouter.getInstance().build("/path/webview")
            .withObject("arguments", argument).navigation()
    }

    private fun navigateToMain(deepLink: String?, showInAppReview: Boolean) {
        Timber.d("navigator /path/main")
        // CLEAR_TOP brings the main screen up on the bills tab and BNPL sub-tab; deepLink may be
        // null.
        ARouter.getInstance().build("/path/main")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .withString("tab", "bills")
            .withString("subTab", "BNPL")
            .withString("deepLink", deepLink)
            .withBoolean("SHOW_IN_APP_REVIEW", showInAppReview)
            .navigation(this)

        // Finishing here means every exit removes this screen, even though back presses are
        // ignored.
        finish()
    }

    /**
     * With a merchant URL, the main screen opens that link; otherwise it opens plain. Both paths
     * request the in-app review.
     */
    override fun onOkClick() {
        if (order?.merchantActionUrl != null) {
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.BackToMerchantClick,
                params = mapOf("orderId" to order?.id)
            )

            navigateToMain(order?.merchantActionUrl, true)
        } else {
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.ButtonClick,
                params = mapOf(
                    "buttonName" to "OKinPayment"
                ),
            )
            navigateToMain(null, true)
        }
    }
}
