/*
 * Hosts the Flutter confirm-payment screen and runs order confirmation when Flutter calls the
 * payment-order method. onMethodCall parses the request, startConfirmOrder stores it with a result
 * callback, and confirmOrderPaymentActually hands it to the payment service with paymentCallback
 * as listener. Success runs through onOrderSuccess and processOrderStatus to the success page;
 * failures either start security verification or land in onPaymentError, which picks a dialog by
 * error code. confirmRequest and resultCallback are the shared state: retries after verification
 * or a location grant reuse the stored request, and every outcome goes back through notifyResult.
 */
package com.briretia.paylater.moudle.payment.confirm

import android.view.Gravity
import com.alibaba.android.arouter.launcher.ARouter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.flutter.event.MethodEvent
import com.briretia.commonbiz.network.ConfirmOrderRequest
import com.briretia.commonbiz.network.ConfirmOrderResult
import com.briretia.commonbiz.network.LoanStatusConstants
import com.briretia.commonbiz.network.Order
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionFlowManager
import com.briretia.commonbiz.permission.Result
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.commonbiz.permission.config.TextDescription
import com.briretia.commonbiz.permission.config.buildSettingsConfig
import com.briretia.commonbiz.permission.config.defaultGlideConfig
import com.briretia.commonbiz.permission.config.locationAccessSettings
import com.briretia.commonbiz.permission.list.Location
import com.briretia.commonbiz.router.MessageType
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.deviceinfo.module.location.LocationCompat
import com.briretia.core.view.ConfirmPopup
import com.briretia.core.view.showConfirmDialog
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.moudle.paymentService.PaymentErrorMapper
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import com.briretia.paylater.moudle.paymentService.PaymentStatusListener
import com.briretia.paylater.moudle.paymentService.ProcessStatus
import com.briretia.paylater.utils.CurrencyUtils
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import navigation.ActivityFinisher
import payment.PaymentIntentHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import proto.ActionOuterClass
import proto.EventOuterClass

/**
 * Registered under this router path; the error branches close the screen either with finish() or
 * through ActivityFinisher.
 */
@Route(path = "/path/payment/confirm_page")
class FlutterConfirmPaymentActivity : FlutterConfirmPaymentBaseActivity() {

    /**
     * Initialized once in onCreate, right after super.onCreate.
     */
    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    /**
     * Used only by processOrderStatus, to log the Order_First_Success and Order_Success events for
     * orders in the normal status.
     */
    @Inject
    lateinit var appsFlyer: AttributionManager
    /**
     * Supplies locationFetchTimeout, which bounds the location fetch before a retry that follows a
     * location grant.
     */
    private val viewModel by viewModels<PaymentConfirmViewModel>()
    /**
     * The last request received from Flutter. When it is null, confirmOrderPaymentActually reports
     * ERROR instead of calling the service. Retries and analytics events read it again later.
     */
    private var confirmRequest: ConfirmOrderRequest? = null
    /**
     * Receives every outcome through notifyResult. It is cleared in onDestroy, so results that
     * arrive after destruction are dropped.
     */
    private var resultCallback: ((ConfirmOrderPaymentResult) -> Unit)? = null
    /**
     * Starts true and turns false on the first onResume, so only a later onStart (coming back from
     * another screen) signals resume to the Flutter engine.
     */
    private var resumedBefore: Boolean = true

    /**
     * Handles only the payment-order method itself; every other method name goes to the base
     * class.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            CONFIRM_PAYMENT_ORDER -> {
                // Converts the loosely typed "data" argument to JSON and then deserializes it into
                // ConfirmOrderRequest, so map keys must match the request's field names.
                val request = com.briretia.core.utils.GsonUtils.fromJson<ConfirmOrderRequest>(
                    GsonUtils.toJson(call.argument<Any>("data")),
                    object : TypeToken<ConfirmOrderRequest>() {}.type
                )
                // A call that arrives after the activity has been destroyed starts no
                // confirmation.
                if (isDestroyed) return
                startConfirmOrder(
                    confirmRequest = request,
                ) {
                    // Outcomes reach Flutter as a MethodEvent payment result carrying code and
                    // message, not through the MethodChannel result.
                    reportResult(it)
                }
            }
            else -> {
                super.onMethodCall(call, result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so base-class setup is already done when the helper
        // initializes.
        paymentIntentHelper.initialize()
    }

    override fun onStart() {
        super.onStart()
        // False only after a first resume, so the initial start does not send a duplicate resume
        // to the engine.
        if (!resumedBefore) {
            flutterEngine?.lifecycleChannel?.appIsResumed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Flips once; later resumes leave the flag false.
        if (resumedBefore) resumedBefore = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code matches the card landing page opened by navigateToCardLanding.
        if (requestCode == REQUEST_CREDIT_CARD) {
            if (resultCode == Activity.RESULT_OK) {
                // The chosen asset comes back under the "PaymentMethodAsset" extra; a missing or
                // differently typed extra is ignored.
                val paymentAsset = data?.getSerializableExtra("PaymentMethodAsset")
                if (paymentAsset is PaymentAsset) onPaymentMethodSelected(paymentAsset)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later payment callbacks then make notifyResult a no-op instead of invoking a callback
        // tied to the dead screen.
        resultCallback = null
    }

    /**
     * Both fields are overwritten on each call, so a newer request replaces the older one's
     * callback.
     */
    fun startConfirmOrder(confirmRequest: ConfirmOrderRequest?, function: ((ConfirmOrderPaymentResult) -> Unit)?) {
        this.confirmRequest = confirmRequest
        this.resultCallback = function
        confirmOrderPaymentActually()
    }

    /**
     * neeRequestLocation is true only on the retry after location permission is granted. Without a
     * stored request it reports ERROR with message "IllegalArgument:data".
     */
    private fun confirmOrderPaymentActually(neeRequestLocation: Boolean = false) {
        if (confirmRequest == null) {
            notifyResult("ERROR", "IllegalArgument:data")
            return
        }
        lifecycleScope.launch {
            // withTimeoutOrNull counts in milliseconds. If the fetch times out, the block yields
            // null and confirmation still proceeds without waiting further.
            if (neeRequestLocation) withTimeoutOrNull(viewModel.locationFetchTimeout.toLong()) {
                LocationCompat.requestSingleLocation()
            }
            // Runs on lifecycleScope, so the confirmation call is tied to this activity's
            // lifecycle; progress comes back through paymentCallback.
            PaymentServiceRouter.getPaymentPayService().confirmOrder(
                activity = this@FlutterConfirmPaymentActivity,
                confirmOrderRequest = confirmRequest!!,
                paymentStatusListener = paymentCallback,
            )
        }
    }

    /**
     * Passed to processOrderStatus and invoked only for orders in the normal status.
     */
    private val successHandler: (Order, Any?) -> Unit = { order, extra ->
        navigateToPaymentSuccess(order, extra)
    }

    /**
     * The order of steps matters: it opens the success page, closes any open WebViewActivity,
     * emits the success event, reports SUCCESS and only then finishes this screen.
     */
    private fun navigateToPaymentSuccess(order: Order, extra: Any?) {
        Timber.d("navigator /path/payment/success")
        val postcard = ARouter.getInstance().build("/path/payment/success")
        // The success page receives the order as a serializable and the extra payload as an
        // object.
        postcard.withSerializable("order", order).withObject("order_extra", extra).navigation(this)
        ActivityUtils.finishActivity(WebViewActivity::class.java)
        MethodEvent.sendEvent("CONFIRMATION_ORDER_SUCCEED", emptyMap())
        notifyResult("SUCCESS", null)
        finish()
    }

    private fun onPaymentMethodSelected(paymentAsset: PaymentAsset) {
        // Sets the base class's callHandled flag.
        callHandled.set(true)
    }

    private fun reportResult(it: ConfirmOrderPaymentResult) {
        // Forwards the code and message to Flutter as a payment-order result event.
        MethodEvent.paymentOrderResult(it.code, it.message)
    }

    /**
     * Null becomes an empty string for both fields; for example, notifyResult(null, null) delivers
     * code "" and message "".
     */
    private fun notifyResult(code: String?, message: String?) {
        resultCallback?.invoke(ConfirmOrderPaymentResult(code.orEmpty(), message ?: ""))
    }

    /**
     * Maps a failure to UI and a result code. HTTP errors are switched on meta.code,
     * UnsupportedOperationException shows an unavailable-method popup, and anything else gets a
     * toast. Most branches show a non-cancelable dialog and report the server code to the
     * callback.
     */
    private fun onPaymentError(it: Throwable?, msg: String?, refId: Any?) {
        when (it) {
            is AtomeHttpException -> {
                // The server's business error code drives the branch; unknown codes fall to the
                // else branch, which uses the server message as the dialog title.
                val errorCode = it.meta.code
                when (errorCode) {
                    "PAYMENT_CANNOT_ORDER", "ORDER_INVALID_MIN_SPEND" -> {
                        // With a stored request, confirming the dialog just finishes this
                        // activity; without one, it goes through ActivityFinisher.
                        showErrorDialog(title = msg, onConfirm = {
                            if (confirmRequest != null) {
                                finish()
                            } else {
                                ActivityFinisher.finish(this)
                            }
                        })
                        notifyResult(errorCode ?: "ERROR", null)
                    }
                    "ORDER_USER_BLOCKED", "ORDER_MERCHANT_BLOCKED" -> {
                        // Blocked users or merchants get the server message and leave the flow on
                        // confirm.
                        showErrorDialog(title = msg, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode ?: "ERROR", null)
                    }
                    "CANNOT_USE" -> {
                        showErrorDialog(title = msg, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode, null)
                    }
                    "VOUCHER_INVALID_PMMD" -> {
                        showErrorDialog(title = msg, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode, null)
                    }
                    "ORDER_USER_BLOCK_CHECKOUT", "ORDER_USER_BLOCK_VOUCHER", "ORDER_USER_BLOCK_PROMOTION", "ORDER_USER_BLOCK_POINTS" -> {
                        // The popup itself decides whether to close the screen; only
                        // ORDER_USER_BLOCK_CHECKOUT does.
                        showAntiFraudError(errorCode)
                        notifyResult(errorCode, null)
                    }
                    "DEBIT_CARD_UNSUPPORTED" -> {
                        // No UI here; only the code is reported to Flutter.
                        notifyResult(errorCode, null)
                    }
                    "LOCATION_REQUIRED" -> {
                        // The listener is registered before the request starts. The id is stored
                        // afterwards, which is why the lambda reads it from an AtomicReference
                        // that is still empty when it is created.
                        val locationFlowManager = PermissionFlowManager()
                        val referenceId = AtomicReference<String?>()
                        AtomePermission.registerForPermResult(this, locationFlowManager) { result: Result ->
                            // only react to the request started below
                            if (result.referenceId != referenceId.get()) return@registerForPermResult
                            // On a grant, confirmation reruns with a fresh location fetch. On a
                            // denial, the user sees a failure toast and LOCATION_REQUIRED is
                            // reported.
                            if (result.perm.isAuthorized(this)) {
                                confirmOrderPaymentActually(true)
                            } else {
                                ToastUtils.showToast(ViewUtils.getString(R.string.pay_need_location_access), ToastType.FAIL)
                                notifyResult(errorCode, null)
                            }
                        }
                        // startRequest returns the id that the listener above compares with each
                        // result's referenceId.
                        referenceId.set(
                            locationFlowManager.startRequest(
                                Option(
                                    Location(
                                        defaultGlideConfig().let {
                                            // Keeps the default icon and title but replaces the
                                            // first description entry. For example, defaults [a,
                                            // b, c] become [location text, b, c], and an empty
                                            // default list becomes [location text].
                                            GlideConfig(
                                                it.icon, it.iconByteStream, it.title,
                                                listOf(TextDescription(ViewUtils.getString(R.string.confirm_location_access_content))) + it.description.drop(1),
                                                confirm = ViewUtils.getString(R.string.confirm_location_access_allow),
                                                cancel = ViewUtils.getString(R.string.not_now)
                                            )
                                        },
                                        buildSettingsConfig(
                                            locationAccessSettings(),
                                            confirm = ViewUtils.getString(R.string.confirm_order_open_settings),
                                            description = listOf(ViewUtils.getString(R.string.confirm_order_open_settings_content))
                                        ),
                                    )
                                )
                            )
                        )
                    }
                    "FUNDING_ERROR" -> {
                        // There is no onConfirm, so the dialog only closes and the screen stays
                        // open.
                        showErrorDialog(title = msg)
                        notifyResult(errorCode, null)
                    }
                    "ORDER_OVERLIMIT_LINKED_TO_OTHER_ACCOUNTS" -> {
                        // This branch and the ones that follow use local titles and texts instead
                        // of the server message; confirming leaves the flow.
                        val errorTitle = ViewUtils.getString(R.string.error_msg_exceeded_balance_or_spending_limit_available)
                        val errorMsg = ViewUtils.getString(R.string.error_msg_try_purchasing_with_lower_amount)
                        val confirmText = ViewUtils.getString(R.string.got_it)
                        showErrorDialog(title = errorTitle, content = errorMsg, confirmText = confirmText, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode, null)
                    }
                    "ORDER_POOR_REPAYMENT_HISTORY_A" -> {
                        val errorTitle = ViewUtils.getString(R.string.error_msg_unable_process_your_purchase)
                        val errorMsg = ViewUtils.getString(R.string.error_msg_ensure_no_outstanding_balance_in_account)
                        val confirmText = ViewUtils.getString(R.string.got_it)
                        showErrorDialog(title = errorTitle, content = errorMsg, confirmText = confirmText, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode, null)
                    }
                    "ORDER_POOR_REPAYMENT_HISTORY_B" -> {
                        val errorTitle = ViewUtils.getString(R.string.error_msg_unable_to_process_purchase_further)
                        val errorMsg = ViewUtils.getString(R.string.error_msg_try_other_purchases)
                        val confirmText = ViewUtils.getString(R.string.got_it)
                        showErrorDialog(title = errorTitle, content = errorMsg, confirmText = confirmText, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode, null)
                    }
                    "ORDER_FUNDING_REJECTED" -> {
                        val errorTitle = ViewUtils.getString(R.string.error_msg_unable_to_process_purchase_further_2)
                        val errorMsg = ViewUtils.getString(R.string.error_msg_try_other_purchases_2)
                        val confirmText = ViewUtils.getString(R.string.got_it)
                        showErrorDialog(title = errorTitle, content = errorMsg, confirmText = confirmText, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode, null)
                    }
                    "ORDER_LOW_CREDIT_SCORES" -> {
                        val errorTitle = ViewUtils.getString(R.string.error_msg_unable_approve_your_transaction_currently)
                        val errorMsg = ViewUtils.getString(R.string.error_msg_try_90_days_later)
                        val confirmText = ViewUtils.getString(R.string.got_it)
                        showErrorDialog(title = errorTitle, content = errorMsg, confirmText = confirmText, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode, null)
                    }
                    "ORDER_HIT_SPEND_RULES_FUNDING_SOURCE" -> {
                        val errorTitle = ViewUtils.getString(R.string.error_msg_card_does_not_support_this_purchase)
                        val errorMsg = ViewUtils.getString(R.string.error_msg_link_a_credit_card_and_try_again)
                        val confirmText = ViewUtils.getString(R.string.got_it)
                        showErrorDialog(title = errorTitle, content = errorMsg, confirmText = confirmText, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode, null)
                    }
                    "ORDER_HIT_SPEND_RULES_NO_APPEAL", "ORDER_POOR_REPAYMENT_HISTORY_NO_APPEAL" -> {
                        val errorTitle = ViewUtils.getString(R.string.error_msg_risk_associated_with_your_account)
                        val confirmText = ViewUtils.getString(R.string.got_it)
                        // The title string is passed positionally, so it fills the content
                        // parameter and the title stays at its default.
                        showErrorDialog(errorTitle, confirmText = confirmText, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode, null)
                    }
                    "ORDER_RISK_REJECTED" -> {
                        val errorTitle = ViewUtils.getString(R.string.error_msg_unable_to_process_your_payment)
                        val errorMsg = ViewUtils.getString(R.string.error_msg_please_contact_our)
                        val confirmText = ViewUtils.getString(R.string.got_it)
                        showErrorDialog(title = errorTitle, content = errorMsg, confirmText = confirmText, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode, null)
                    }
                    "ORDER_INVALID_MAX_SPEND" -> {
                        val errorTitle = ViewUtils.getString(R.string.error_msg_exceeded_balance_of_your_spending_limit)
                        // The current country's display name is filled into the message's format
                        // argument.
                        val errorMsg = ViewUtils.getString(R.string.error_msg_pay_your_previous_bill_first, BridgeConfig.getInstance().country.displayName)
                        val confirmText = ViewUtils.getString(R.string.got_it)
                        showErrorDialog(title = errorTitle, content = errorMsg, confirmText = confirmText, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode, null)
                    }
                    "ORDER_HIT_SPEND_RULES" -> {
                        val errorTitle = ViewUtils.getString(R.string.error_msg_something_went_wrong)
                        // The country name is passed as a format argument to this string as well.
                        val errorMsg = ViewUtils.getString(R.string.error_msg_link_a_credit_card_and_try_again, BridgeConfig.getInstance().country.displayName)
                        val confirmText = ViewUtils.getString(R.string.got_it)
                        showErrorDialog(title = errorTitle, content = errorMsg, confirmText = confirmText, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode, null)
                    }
                    "IMPROPER_OPERATION" -> {
                        // The server message is used as dialog content and is also returned to
                        // Flutter.
                        showErrorDialog(content = msg)
                        notifyResult(errorCode, msg)
                    }
                    "COC_CREDIT_CARD" -> {
                        // call add credit method
                        addCreditCard(confirmRequest?.paymentId)
                        // Reported right away, while addCreditCard loads the method list in the
                        // background and then opens the card landing page.
                        notifyResult(errorCode, null)
                    }
                    "ORDER_LOW_CREDIT_SCORE_TENOR" -> {
                        // A content-only dialog with no onConfirm, so the user stays on the
                        // screen.
                        showErrorDialog(
                            content = ViewUtils.getString(R.string.error_msg_low_credit_score_tenor),
                            confirmText = ViewUtils.getString(R.string.got_it)
                        )
                        notifyResult(errorCode, null)
                    }
                    "ORDER_NEED_RETURN_KYC" -> {
                        val errorTitle = ViewUtils.getString(R.string.string_update_required)
                        val errorMsg = ViewUtils.getString(R.string.string_payment_return_kyc_error)
                        val confirmText = ViewUtils.getString(R.string.got_it)
                        showErrorDialog(title = errorTitle, content = errorMsg, confirmText = confirmText, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode, null)
                    }
                    "EXCHANGE_RATE_EXPIRED" -> {
                        // No dialog; the server message goes back to Flutter for it to handle.
                        notifyResult(errorCode, msg)
                    }
                    else -> {
                        // Unlisted codes show the server message as the title and fall back to
                        // "ERROR" when the code is null.
                        showErrorDialog(title = msg, onConfirm = { ActivityFinisher.finish(this) })
                        notifyResult(errorCode ?: "ERROR", null)
                    }
                }
            }

            is UnsupportedOperationException -> {
                // The result is reported before the popup is shown; the popup does not close the
                // screen.
                notifyResult("ERROR", null)
                ConfirmPopup.Builder(this)
                    .setTitle(ViewUtils.getString(R.string.general_the_payment_method_not_available))
                    .setConfirmText(ViewUtils.getString(R.string.ok_upper))
                    .showWithDefaults(this)
            }
            else -> {
                // No dialog for other errors, just a failure toast when there is a message.
                if (msg != null) ToastUtils.showToast(msg, ToastType.FAIL)
                notifyResult("ERROR", null)
            }
        }
    }

    /**
     * Both listed message types return true. A KYC result needs no action; an IVS result with code
     * "SUCCESS" retries confirmation with the stored request, and any other code reports
     * NEED_SECURITY_VERIFICATION.
     */
    override fun onMessageResult(messageType: MessageType, result: Map<String, Any?>?): Boolean {
        return when (messageType) {
            MessageType.MESSAGE_TYPE_KYC -> true
            MessageType.MESSAGE_TYPE_IVS -> {
                when (result?.get("code")) {
                    "SUCCESS" -> {
                        confirmOrderPaymentActually()
                    }
                    else -> {
                        notifyResult("NEED_SECURITY_VERIFICATION", null)
                    }
                }
                true
            }
        }
    }

    /**
     * A single listener instance is reused for every confirmation attempt from this activity.
     */
    private val paymentCallback = PaymentCallback()

    /**
     * Adapts the payment service's callbacks to this activity: it turns verification requests into
     * an IVS challenge, and it sends other failures to analytics and onPaymentError.
     */
    inner class PaymentCallback : PaymentStatusListener {
        // NEED_SECURITY_VERIFICATION starts a challenge that is later resolved through
        // onMessageResult. Any other code first logs an urgent failure event with request fields
        // and the JSON of extra, then runs onPaymentError.
        override fun onError(message: String?, extra: Any?, throwable: Throwable?, code: String?) {
            if (code == "NEED_SECURITY_VERIFICATION") {
                confirmRequest?.let {
                    val activity = this@FlutterConfirmPaymentActivity
                    // The challenge gets the service's extra plus the payment id, currency and
                    // payable amount. The returned id is kept so the later IVS message can be
                    // matched.
                    val referenceId = IVSManager.triggerFromObject(
                        extra,
                        bundleOf(
                            "event_id_key" to "paymentId",
                            "event_id_value" to it.paymentId,
                            "currency" to it.currency,
                            "price" to it.payableAmount
                        ),
                        object : IVSManager.VerificationListener {
                            override fun onResult(data: Map<*, *>) {
                                // Only a failed pre-handle step is reported here; on
                                // PRE_HANDLE_SUCCESS nothing is sent, and the outcome comes later
                                // through onMessageResult.
                                if (data["code"] != "PRE_HANDLE_SUCCESS") {
                                    activity.notifyResult("ERROR", data["message"] as? String)
                                }
                            }
                        }
                    )
                    // Records the id as an IVS reference, so the matching result is routed to
                    // onMessageResult as MESSAGE_TYPE_IVS.
                    activity.referenceIds[referenceId] = MessageType.MESSAGE_TYPE_IVS

                } ?: kotlin.run {
                    // Without a stored request, verification cannot be started, so an error is
                    // reported instead.
                    this@FlutterConfirmPaymentActivity.notifyResult("ERROR", "Lost current payment params")
                }
            } else {
                // 支付失败
                AnalyticsTracker.trackEvent(
                    ActionOuterClass.Action.ConfirmPaymentResult,
                    status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Failure, message, code),
                    params = mapOf(
                        "productId" to confirmRequest?.productId,
                        "aaclubPaymentInstrumentId" to confirmRequest?.aaclubPaymentInstrumentId,
                        "paymentMethodType" to confirmRequest?.paymentMethodType,
                        "actionForm" to (extra?.let { GsonUtils.toJson(it) }),
                    ),
                    urgent = true,
                )
                // The message is passed as msg, so dialogs titled with msg in onPaymentError show
                // the message, not the code.
                onPaymentError(throwable, message, extra)
            }
        }

        // Every status is reported with its enum name as the code, for example THREE_DS_FAILED
        // with the result's msg. Only THREE_DS_FAILED also shows a dialog that closes the flow.
        fun onPaymentStatus(status: ProcessStatus, result: ConfirmOrderResult?) {
            if (status == ProcessStatus.THREE_DS_FAILED) {
                showErrorDialog(
                    title = result?.msg,
                    onConfirm = { ActivityFinisher.finish(this@FlutterConfirmPaymentActivity) }
                )
            }
            notifyResult(status.name, result?.msg)
        }

        // Logs an urgent success event before status handling. For example, currency symbol "$"
        // and amountString "10.00" give orderAmount "$10.00", and a null firstOrder gives
        // isFirstPurchase "false".
        fun onOrderSuccess(data: ConfirmOrderResult) {
            // 支付成功
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.ConfirmPaymentResult,
                status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success),
                params = mapOf(
                    "productId" to confirmRequest?.productId,
                    "aaclubPaymentInstrumentId" to confirmRequest?.aaclubPaymentInstrumentId,
                    "paymentMethodType" to confirmRequest?.paymentMethodType,
                    "orderAmount" to "${CurrencyUtils.currencySymbol(data.order?.currency)}${data.order?.amountString}",
                    "isFirstPurchase" to (data.order?.firstOrder ?: false).toString()
                ),
                urgent = true,
            )
            // The service reports success, but the order's own status still decides between the
            // success page and an error dialog.
            processOrderStatus(data.order, data.msg, data.extra, successHandler)
        }

        override fun onStatusChanged(status: ProcessStatus, extra: Any?) {
            // extra must be a ConfirmOrderResult or null; any other type fails the cast.
            onPaymentStatus(status, extra as ConfirmOrderResult?)
        }

        override fun onSuccess(extra: Any?) {
            // The non-null cast needs extra to be a ConfirmOrderResult; null fails here.
            onOrderSuccess(extra as ConfirmOrderResult)
        }
    }

    /**
     * A null order returns without notifying, so the callback gets no result in that case.
     */
    private fun processOrderStatus(order: Order?, msg: String?, extra: Any?, function: (Order, Any?) -> Unit) {
        if (order == null) return
        when (order.status) {
            LoanStatusConstants.INSTANCE.normalStatus -> {
                // A first order also logs Order_First_Success with the order id. af_revenue is the
                // loan amount as a double string, for example 12.5 becomes "12.5" and null becomes
                // "0.0".
                order.firstOrder.let {
                    if (it == true) {
                        appsFlyer.logEvent(
                            this,
                            "Order_First_Success",
                            mapOf(
                                "order_id" to order.id,
                                "af_revenue" to (order.loanAmountDecimal?.toDouble() ?: 0.0).toString()
                            )
                        )
                    }
                }
                // Logged for every order in the normal status, first order or not.
                appsFlyer.logEvent(
                    this,
                    "Order_Success",
                    mapOf(
                        "af_revenue" to (order.loanAmountDecimal?.toDouble() ?: 0.0).toString()
                    )
                )
                // For this activity this is successHandler, which navigates to the success page
                // and reports SUCCESS.
                function.invoke(order, extra)
            }
            LoanStatusConstants.INSTANCE.signingStatus -> {
                // Shows a dialog but reports no result to the callback.
                showErrorDialog(title = ViewUtils.getString(R.string.error_scb_signing), onConfirm = { ActivityFinisher.finish(this) })
            }
            LoanStatusConstants.INSTANCE.revokedStatus -> {
                // When the mapper handles the revoke reason, no dialog is shown here. Otherwise
                // FIRST_DEDUCTION_FAILED gets the payment-method popup, and other reasons get the
                // message dialog.
                if (!PaymentErrorMapper().handleErrorCode(order.revokeReason)) {
                    if (order.revokeReason == "FIRST_DEDUCTION_FAILED") {
                        showPaymentMethodCheckError()
                    } else {
                        showErrorDialog(title = msg, onConfirm = { ActivityFinisher.finish(this) })
                    }
                }
                // Revoked orders report the order status as code and the revoke reason as message,
                // whichever dialog was shown.
                notifyResult(order.status, order.revokeReason)
            }
            else -> {
                // Unknown statuses show the message and report the status with the revoke reason.
                showErrorDialog(title = msg, onConfirm = { ActivityFinisher.finish(this) })
                notifyResult(order.status, order.revokeReason)
            }
        }
    }

    private fun showPaymentMethodCheckError() {
        // Informational only: confirming does not close the screen.
        ConfirmPopup.Builder(this)
            .setTitle(getString(R.string.tip_check_payment_method))
            .setContent(getString(R.string.tip_payment_can_not_be_processed))
            .setConfirmText(ViewUtils.getString(R.string.got_it))
            .showWithDefaults(this)
    }

    private fun showAntiFraudError(errorCode: String?) {
        // Left-aligned and not dismissible by outside touch; only the checkout block closes the
        // flow on confirm.
        ConfirmPopup.Builder(this)
            .setTitle(ViewUtils.getString(R.string.anti_fraud_error_message_title))
            .setContent(ViewUtils.getString(R.string.anti_fraud_error_message_body))
            .setConfirmText(ViewUtils.getString(R.string.got_it))
            .setGravity(Gravity.LEFT)
            .setOutsideTouchable(false)
            .setOnConfirm {
                if (errorCode == "ORDER_USER_BLOCK_CHECKOUT") {
                    ActivityFinisher.finish(this)
                }
            }
            .showWithDefaults(this)
    }

    /**
     * content comes first, so a positional first argument fills content, not title. A null content
     * becomes empty, and the title is passed through as given.
     */
    private fun showErrorDialog(
        content: String? = "",
        title: String? = "",
        confirmText: String = StringUtils.getString(R.string.ok),
        onConfirm: () -> Unit = { }
    ) {
        // Every error dialog is non-cancelable, ignores outside touches and is tagged with the
        // "PaymentError" event name.
        showConfirmDialog(
            this,
            content ?: "",
            title,
            confirmText,
            eventName = "PaymentError",
            cancelable = false,
            outsideTouchable = false,
            onConfirm = onConfirm,
        )
    }

    private fun addCreditCard(paymentId: String?) {
        // Loads the DOWNPAYMENT method list on the IO dispatcher, allowing a cached copy. Both
        // success and error open the card landing page, and collect is what drives the flow.
        lifecycleScope.launch(Dispatchers.IO) {
            paymentMethodViewModel.fetchPaymentMethodList(
                scenario = "DOWNPAYMENT",
                isUseCache = true
            ).onSuccess { resp: PaymentMethodsResp? ->
                navigateToCardLanding(paymentId, this@FlutterConfirmPaymentActivity, resp?.hasPrimaryMethod() ?: false, resp)
            }.onError { _, _, _ ->
                navigateToCardLanding(paymentId, this@FlutterConfirmPaymentActivity)
            }.collect()
        }
    }

    /**
     * Opens the card landing page for the DOWNPAYMENT scenario from the BNPL source; its result
     * returns to onActivityResult under REQUEST_CREDIT_CARD.
     */
    private fun navigateToCardLanding(
        paymentId: String?,
        activity: FlutterConfirmPaymentActivity,
        isSetAsDefault: Boolean = false,
        resp: PaymentMethodsResp? = null
    ) {
        Timber.d("navigator /path/CreditCardLandingPageActivity")
        val postcard = ARouter.getInstance().build("/path/CreditCardLandingPageActivity")
        // A null payment id is sent as an empty string.
        val cardPostcard = postcard.withString("PaymentId", paymentId ?: "")
            .withString("scenario", "DOWNPAYMENT")
            .withBoolean("isSetAsDefault", isSetAsDefault)
            .withString("source", "BNPL")
        // The fetched list is attached only when one was loaded; the error path sends none.
        if (resp != null) {
            cardPostcard.withSerializable("PAYMENT_METHOD_LIST", resp)
        }
        // Launched for a result, so a selected asset can come back to this activity.
        cardPostcard.navigation(activity, REQUEST_CREDIT_CARD)
    }

    companion object {
        /**
         * Method name matched in onMethodCall to start confirmation.
         */
        private const val CONFIRM_PAYMENT_ORDER = "paymentOrder"
        /**
         * Request code shared by navigateToCardLanding and onActivityResult; both must keep the
         * same value.
         */
        private const val REQUEST_CREDIT_CARD = 64485
    }
}
