/*
 * Routes server-issued action forms for a payment to a handler for the form's channel. Each
 * handler drives a third-party SDK wrapper, either by paying with card data or by opening a
 * redirect page, and reports the outcome through a success or an error callback. Call initialize
 * first: it stores the lifecycle owner and attaches the wrapper that PaymentSdkRegistry holds for
 * the channel, and the handlers read both. If a form was registered earlier with putActionForm,
 * doAction answers it with success after a fixed delay instead. release clears those forms, asks
 * the wrapper to query the order status and detaches the wrapper.
 */
package com.briretia.payment.v1.link

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.briretia.commonbiz.network.ActionForm
import com.briretia.commonbiz.network.AdditionalInfo
import com.briretia.core.bridge.CoreBridge
import com.briretia.core.bridge.PaymentChannel
import com.briretia.core.utils.DebugUtils
import com.briretia.core.utils.getString2
import com.briretia.paylater.moudle.debug.MockConfig
import com.briretia.payment.v1.R
import com.briretia.thirdparty.PaymentSdkRegistry
import com.briretia.thirdparty.data.AtomePaymentResult
import com.briretia.thirdparty.data.CardData
import com.briretia.thirdparty.data.OrderData
import com.briretia.thirdparty.data.ThirdWebConfig
import com.briretia.thirdparty.data.ThirdWebReqData
import com.briretia.thirdparty.module.PaymentSDKWrapper
import payment.PaymentStatus
import kotlinx.coroutines.delay

internal abstract class ActionFormInteractive {

    /**
     * Delay in milliseconds that doAction waits before it answers a cached form with success.
     */
    private val timeoutMillis = 2000
    /**
     * Keyed by form id, so putting a form with an id already present replaces the earlier one.
     */
    private val actionForms = linkedMapOf<String, ActionForm>()
    /**
     * Set by initialize and never cleared; the handlers dereference it with !! when they start a
     * web payment.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Set only when attachWrapper finds a registered wrapper, and cleared by release.
     */
    private var paymentSdkWrapper: PaymentSDKWrapper? = null

    /**
     * Wraps the throwable in an Error state, tagged with the wrapper's SDK version (null when no
     * wrapper is attached); a null callback makes this a no-op.
     */
    private fun notifyError(ex: Throwable?, callback: ((AtomePaymentResult) -> Unit)?){
        callback?.invoke(AtomePaymentResult(paymentSdkWrapper?.getSdkVersion(), PaymentStatus.State.Error(ex = ex, message = ex?.message)))
    }

    /**
     * ccpp: actionType = SDK | operateType = PAYMENT_METHOD
     */
    private suspend fun handleCCPPActionForm(
        actionForm: ActionForm,
        doSuccess: (ActionForm)->Unit,
        doError: ((AtomePaymentResult) -> Unit)?
    ) {
        try {
            // CCPP card step: pays with the subclass-built card data, then writes the card details
            // into the form's additional data before reporting success.
            if (actionForm.operateType == "PAYMENT_METHOD" && actionForm.actionType == "SDK" && actionForm.sdkInfo?.sdkType == "CCPP") {
                val cardData = buildCardData(paymentSdkWrapper?.getSdkVersion())
                // With no wrapper attached, !! throws here, and the catch below turns that into a
                // doError call.
                val result = paymentSdkWrapper!!.payWithCard(cardData)
                actionForm.requiredAdditionalData().apply {
                    // The payment method id is taken only when the result's status id is a String;
                    // otherwise an empty string is stored.
                    put("paymentMethodId", (result?.status?.id as? String) ?: "")
                    put("expMonth", cardData?.cardExpMonth.toString())
                    try {
                        val year = cardData?.cardExpYear
                        // A null or non-numeric year becomes 0, so "abc" ends up as "2000".
                        val yearInt = if (year != null && TextUtils.isDigitsOnly(year)) year.toInt() else 0
                        // Keeps the last two digits and prefixes "20", e.g. "2027" -> 27 -> "2027"
                        // and "7" -> "2007"; a digit string too long for Int throws, and the empty
                        // catch then leaves expYear unset.
                        val fullYear = String.format("20%02d", yearInt % 100)
                        put("expYear", fullYear)
                    } catch (ignore: Throwable) {}
                    put("paymentHoldName", cardData?.nameOnCard ?: "")
                }
                doSuccess.invoke(actionForm)
                return
            }
            // CCPP 3DS step opens the redirect URL in the third-party web flow, using the merchant
            // id from the core config.
            if (actionForm.operateType == "THREE_DS" && actionForm.actionType == "REDIRECT") {
                var redirectUrl = actionForm.redirectInfo?.redirectUrl ?: ""
                if(redirectUrl.isNotEmpty()){
                    paymentSdkWrapper?.startThirdWebPayment(lifecycleOwner!!,
                        ThirdWebReqData(CoreBridge.sdk.get().config().getMerchantId(), url = redirectUrl),
                        getThirdWebConfig("CCPP")){
                            // Only Success and Failed reach a callback; any other status calls
                            // neither.
                            if (it.status is PaymentStatus.State.Success)
                                doSuccess.invoke(actionForm)
                            else if (it.status is PaymentStatus.State.Failed)
                                doError?.invoke(it)
                        }
                    return
                }
                // The throws here and below are caught at the end of the method and reported
                // through notifyError.
                throw UnsupportedOperationException(getString2(R.string.general_the_payment_method_not_available))
            }
            throw UnsupportedOperationException(getString2(R.string.general_the_payment_method_not_available))
        } catch (ex: Throwable) {
            notifyError(ex, doError)
        }
    }

    private fun handleDoNothingActionForm(form: ActionForm, doSuccess: (ActionForm) -> Unit, callback: ((AtomePaymentResult) -> Unit)?) {
        // The PC channel accepts only DO_NOTHING/SHOW forms and succeeds at once, with no SDK
        // call.
        if (form.operateType == "DO_NOTHING" && form.actionType == "SHOW") {
            doSuccess(form)
        } else {
            notifyError(
                UnsupportedOperationException(getString2(R.string.general_the_payment_method_not_available)),
                callback
            )
        }
    }

    /**
     *  ewallet: actionType = REDIRECT | operateType = PAYMENT
     */
    private fun handleEWallet(
        actionForm: ActionForm,
        doSuccess: (ActionForm) -> Unit,
        doError: ((AtomePaymentResult) -> Unit)?
    ) {
        // Only PAYMENT forms whose action is not REDIRECT return here, with no callback; any other
        // operate type still goes on to the redirect attempt.
        if (actionForm.operateType == "PAYMENT" && actionForm.actionType != "REDIRECT"){
            return
        }
        try {
            val redirectUrl = actionForm.redirectInfo?.redirectUrl ?: ""
            if (redirectUrl.isNotEmpty() && lifecycleOwner != null) {
                // The XENDIT channel value from the core config, or an empty string when none is
                // set.
                val channelValue = CoreBridge.sdk.get().config().getChannelValue("XENDIT") ?: ""
                val threeDsData = ThirdWebReqData(channelValue, url = redirectUrl)
                // The elvis branch reports an error whenever this safe call yields null, which
                // includes the case where no wrapper is attached.
                paymentSdkWrapper?.startThirdWebPayment(lifecycleOwner!!, threeDsData, getThirdWebConfig("XENDIT")){
                    if (it.status is PaymentStatus.State.Success)
                        doSuccess.invoke(actionForm)
                    else if (it.status is PaymentStatus.State.Failed)
                        doError?.invoke(it)
                } ?: notifyError( UnsupportedOperationException(getString2(R.string.general_the_payment_method_not_available)), doError)
            }
            else {
                notifyError(
                    UnsupportedOperationException(getString2(R.string.general_the_payment_method_not_available)),
                    doError
                )
            }
        } catch (ex: Throwable) {  }
    }

    /**
     *  fpx: actionType = REDIRECT | operateType = PAYMENT
     */
    private fun handleFpxActionForm(actionForm: ActionForm, doSuccess: (ActionForm) -> Unit, doError: ((AtomePaymentResult) -> Unit)?) {
        if (actionForm.operateType == "PAYMENT" && actionForm.actionType != "REDIRECT"){
            return
        }
        try {
            // When debug mock mode is on and the mock config's first value is set, its second
            // value replaces the form's redirect URL.
            val redirectUrl = if (DebugUtils.isMockEnabled() && MockConfig.current().first) MockConfig.current().second
                    else actionForm.redirectInfo?.redirectUrl ?: ""
            if (redirectUrl.isNotEmpty() && lifecycleOwner != null) {
                val channelValue = CoreBridge.sdk.get().config().getChannelValue("RAZER") ?: ""
                // FPX posts the form's exchangeData as request parameters; a missing map is sent
                // as empty.
                val threeDsData = ThirdWebReqData(channelValue, "Post", params = actionForm.exchangeData ?: emptyMap(), url = redirectUrl)
                paymentSdkWrapper?.startThirdWebPayment(lifecycleOwner!!, threeDsData, getThirdWebConfig("RAZER")){
                     if (it.status is PaymentStatus.State.Success)
                        doSuccess.invoke(actionForm)
                    else if (it.status is PaymentStatus.State.Failed)
                         doError?.invoke(it)
                } ?: notifyError( UnsupportedOperationException(getString2(R.string.general_the_payment_method_not_available)), doError)
            }else {
                notifyError(
                    UnsupportedOperationException(getString2(R.string.general_the_payment_method_not_available)),
                    doError
                )
            }
        } catch (ex: Throwable) {
        }
    }

    /**
     * edda: actionType = REDIRECT | operateType = PAYMENT_METHOD
     */
    private fun handleEddaActionForm(
        actionForm: ActionForm,
        doSuccess: (ActionForm) -> Unit,
        doError: ((AtomePaymentResult) -> Unit)?
    ) {
        try {
            // EDDA needs a PAYMENT_METHOD/REDIRECT form, a non-empty URL and a lifecycle owner;
            // every other case reaches the throw below and becomes a doError call.
            if (actionForm.operateType == "PAYMENT_METHOD" && actionForm.actionType == "REDIRECT") {
                val redirectUrl =  if (DebugUtils.isMockEnabled() && MockConfig.current().first) MockConfig.current().second
                                        else actionForm.redirectInfo?.redirectUrl ?: ""
                if (redirectUrl.isNotEmpty() && lifecycleOwner != null) {
                    // EDDA passes the payment key from the core config, or an empty string, where
                    // the other redirect handlers pass a channel or merchant value.
                    val threeDsData = ThirdWebReqData(CoreBridge.sdk.get().config().getPaymentKey() ?: "", url = redirectUrl)
                    paymentSdkWrapper?.startThirdWebPayment(lifecycleOwner!!, threeDsData, getThirdWebConfig("EDDA")){
                        if (it.status is PaymentStatus.State.Success)
                            doSuccess.invoke(actionForm)
                        else if (it.status is PaymentStatus.State.Failed)
                            doError?.invoke(it)
                    }
                    // Returning here skips the throw below, so a started web payment reports only
                    // through its own callback.
                    return
                }
            }
            throw UnsupportedOperationException(getString2(R.string.general_the_payment_method_not_available))
        } catch (ex: Throwable) {
            notifyError(ex, doError)
        }
    }

    /**
     * Initialises the registry's wrapper for the channel and keeps it; when none is registered,
     * this returns false and leaves the current wrapper in place.
     */
    private fun attachWrapper(context: Context, lifecycleOwner: LifecycleOwner, paymentMethodChannel: String): Boolean {
        val wrapper = PaymentSdkRegistry.find(paymentMethodChannel)
        return if (wrapper != null) {
            wrapper.initSdk(context, lifecycleOwner)
            this.paymentSdkWrapper = wrapper
            true
        } else {
            false
        }
    }

    internal fun clearActionForms() {
        actionForms.clear()
    }

    /**
     * Default gives no web config; subclasses may return one for "CCPP", "XENDIT", "RAZER" or
     * "EDDA".
     */
    open fun getThirdWebConfig(channel: String): ThirdWebConfig? {
        return null
    }

    suspend fun doAction(
        actionForm: ActionForm,
        doSuccess: (ActionForm)->Unit,
        doError: ((AtomePaymentResult) -> Unit)?
    ) {
        // A form id seen before through putActionForm skips the channel handlers and reports
        // success with the cached form after the delay.
        actionForms[actionForm.id]?.let {
            delay(timeoutMillis.toLong())
            doSuccess(it)
            return
        }
        // STRIPE, EDDA, CCPP and PC are matched by enum name, while RAZER and XENDIT are matched
        // as plain strings.
        val channel = actionForm.paymentChannel
        when {
            channel == PaymentChannel.STRIPE.name -> handleStripeActionForm(
                actionForm,
                doSuccess,
                doError
            )
            channel == PaymentChannel.EDDA.name -> handleEddaActionForm(
                actionForm,
                doSuccess,
                doError
            )
            channel == PaymentChannel.CCPP.name -> handleCCPPActionForm(
                actionForm,
                doSuccess,
                doError
            )
            channel == PaymentChannel.PC.name -> handleDoNothingActionForm(
                actionForm,
                doSuccess,
                doError
            )
            channel == "RAZER" -> handleFpxActionForm(
                actionForm,
                doSuccess,
                doError
            )
            channel == "XENDIT" -> handleEWallet(
                actionForm,
                doSuccess,
                doError
            )
            else -> {
                // Any other channel, including a null one, is reported as an unavailable payment
                // method.
                notifyError(
                    UnsupportedOperationException(getString2(R.string.general_the_payment_method_not_available)),
                    doError
                )
            }
        }
    }

    internal fun initialize(context: Context, lifecycleOwner: LifecycleOwner, paymentMethodChannel: String): Boolean {
        // The lifecycle owner is stored even when no wrapper is found and this returns false.
        this.lifecycleOwner = lifecycleOwner
        return attachWrapper(context, lifecycleOwner,paymentMethodChannel)
    }

    internal fun putActionForm(actionForm: ActionForm) {
        // Registers the form so a later doAction call with the same id short-circuits to success.
        actionForms[actionForm.id] = actionForm
    }

    internal fun release(lifecycleOwner: LifecycleOwner,orderId:String?) {
        // Order matters: the cached forms go first, then the still-attached wrapper queries the
        // order status, and only then is it dropped.
        clearActionForms()
        paymentSdkWrapper?.queryOrderStatus(lifecycleOwner,orderId)
        paymentSdkWrapper = null
    }

    private suspend fun handleStripeActionForm(
        actionForm: ActionForm,
        doSuccess: (ActionForm) -> Unit,
        doError: ((AtomePaymentResult) -> Unit)?
    ) {
        var result: AtomePaymentResult?
        if (actionForm.operateType == "PAYMENT_METHOD") {
            if ((actionForm.actionType == "SDK") && (actionForm.sdkInfo?.sdkType == PaymentChannel.STRIPE.name)) {
                // With no wrapper attached, result stays null, so the id below is empty and the
                // method ends with an IllegalStateException error.
                result = this.paymentSdkWrapper?.let {
                    val cardData = buildCardData(it.getSdkVersion())
                    it.payWithCard(cardData) as AtomePaymentResult?
                }
            } else {
                notifyError(UnsupportedOperationException(getString2(R.string.general_the_payment_method_not_available)), doError)
                return
            }
        } else if (actionForm.operateType == "THREE_DS") {
            if ((actionForm.actionType == "SDK") && (actionForm.sdkInfo?.sdkType == PaymentChannel.STRIPE.name)) {
                val orderData = OrderData(
                    clientSecret = actionForm.exchangeData?.get("clientSecret"),
                    paymentMethodId = actionForm.exchangeData?.get("paymentMethodId")
                )
                // A blank or missing clientSecret is rejected before any SDK call is made.
                if(orderData.clientSecret.isNullOrBlank()){
                    notifyError(IllegalArgumentException("ClientSecret must not be null."), doError)
                    return
                }
                // Unlike the redirect handlers, this one treats only Completed as success, and
                // every other status goes to doError.
                val callback: (AtomePaymentResult) -> Unit = { atomePaymentResult: AtomePaymentResult ->
                    if (atomePaymentResult.status is PaymentStatus.State.Completed)
                        doSuccess.invoke(actionForm)
                    else doError?.invoke(atomePaymentResult)
                }
                // The "Payment" scenario pays by order id with a null second argument; any other
                // scenario calls payOrder.
                if (actionForm.scenario == "Payment") {
                    paymentSdkWrapper?.payOrderById(
                        lifecycleOwner!!,
                        null,
                        orderData,
                        callback
                    )
                } else {
                    paymentSdkWrapper?.payOrder(
                        lifecycleOwner!!,
                        orderData,
                        callback
                    )
                }
                return
            } else {
                notifyError(
                    UnsupportedOperationException(getString2(R.string.general_the_payment_method_not_available)),
                    doError
                )
                return
            }
        } else {
            // Operate types other than PAYMENT_METHOD and THREE_DS are reported with an exception
            // that has no message.
            notifyError(UnsupportedOperationException(), doError)
            return
        }
        val paymentMethodId = result?.status?.id as? String ?: ""
        when {
            // Makes sure the additional-info object and its map exist before the id is written.
            actionForm.additionalInfo == null -> actionForm.additionalInfo = AdditionalInfo(additionalData = mutableMapOf())
            actionForm.additionalInfo?.additionalData == null -> actionForm.additionalInfo?.additionalData = mutableMapOf()
            else ->{}
        }
        // Copies the map into a new mutable map and sets the id there, so the form ends up holding
        // the copy rather than the original map.
        actionForm.additionalInfo?.additionalData =
            actionForm.additionalInfo?.additionalData?.toMutableMap()
                ?.also { it["paymentMethodId"] = paymentMethodId }
        when {
            // A non-empty id counts as success even if the status is Error; otherwise an Error
            // result is forwarded, and anything else, such as a null result, becomes an
            // IllegalStateException.
            paymentMethodId.isNotEmpty() -> doSuccess(actionForm)
            result != null && result.status is PaymentStatus.State.Error -> doError?.invoke(result)
            else -> notifyError(IllegalStateException(), doError)
        }
    }

    /**
     * Subclasses supply the card data for the given SDK version; the CCPP and Stripe card steps
     * pass it straight to payWithCard, even when it is null.
     */
    abstract fun buildCardData(sdkVersion: String?): CardData?
}
