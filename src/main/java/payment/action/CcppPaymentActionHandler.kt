/*
 * Carries out two card-payment actions by turning the action form into request arguments and
 * passing them to the channel handler. A redirect pairs the country's configured redirect URL with
 * the form's own URL. A token request sends the bound card details and, once loaded, writes the
 * token and expiry into the form's additional data. In both cases a Loaded result sends the form
 * on through callback.handleAction, and any other result goes to callback.handleResult; every
 * other action throws.
 */
package payment.action

import android.text.TextUtils
import app.action.link.ActionCallback
import app.payment.action.PaymentChannelHandler
import com.briretia.commonbiz.network.ActionForm
import com.briretia.commonbiz.network.AdditionalInfo
import com.briretia.core.bridge.BridgeConfig
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.PaymentAction
import com.briretia.payment.v1.link.PaymentSdkUnSupportException
import com.briretia.payment.v1.link.form.CardData
import payment.request.CardDetailsBuilder
import payment.request.HttpRequestBuilder
import payment.request.ActionArgs
import payment.request.PaymentResult

class CcppPaymentActionHandler(channel: String, actionFormHandler: PaymentChannelHandler) :
    PaymentActionHandler(
        channel,
        actionFormHandler,
    ) {
    @Throws(
        PaymentActionInstallException::class,
        PaymentArgsNotMatchException::class,
        PaymentSdkUnSupportException::class
    )
    override fun execute(action: PaymentAction, actionForm: ActionForm, callback: ActionCallback) {
        when (action) {
            PaymentAction.RedirectUrl -> {
                var redirectUrl = actionForm.redirectInfo?.redirectUrl

                // A null redirect URL becomes empty here, so the blank check below rejects it.
                redirectUrl = if (redirectUrl.isNullOrEmpty()) {
                    ""
                } else {
                    redirectUrl
                }

                val ccppRedirectUrl = BridgeConfig.instance.country.ccppRedirectUrl
                // Both URLs must be non-blank; otherwise the action fails before any request is
                // made.
                if (ccppRedirectUrl.isBlank() || redirectUrl.isBlank()) {
                    throw PaymentArgsNotMatchException("ccpp hand redirect url, args not match")
                }
                val args: ActionArgs = HttpRequestBuilder()
                    .setUrl(ccppRedirectUrl)
                    .setSecondaryUrl(redirectUrl)
                    .build()
                actionFormHandler.performAction(action, args, buildExtras()) {
                    handleRedirectResult(callback, this, actionForm, it)
                }
            }
            PaymentAction.GetPaymentToken -> {
                val cardData =
                    getCardData() ?: throw PaymentArgsNotMatchException("card data is not match!!")
                // Null fields fall back to an empty string or "0", but an empty year, month or CVV
                // is passed through unchanged.
                val args: ActionArgs = CardDetailsBuilder()
                    .setCardNumber(cardData.cardNumber.orEmpty())
                    .setCardholderName(cardData.nameOnCard.orEmpty())
                    .setExpiryYear(cardData.cardExpYear ?: "0")
                    .setExpiryMonth(cardData.cardExpMonth ?: "0")
                    .setCvv(cardData.cardCvv ?: "0")
                    .build()
                val cardExpYear = cardData.cardExpYear
                // Only an all-digit year is parsed; null, empty or non-digit input gives 0.
                val expYear = if (!cardExpYear.isNullOrEmpty() && TextUtils.isDigitsOnly(cardExpYear)) {
                    cardData.cardExpYear!!.toInt()
                } else {
                    0
                }
                actionFormHandler.performAction(action, args, buildExtras()) {
                    handleTokenResult(
                        actionForm,
                        cardData,
                        expYear,
                        callback,
                        this,
                        it,
                    )
                }
            }
            else -> {
                throw PaymentActionInstallException("edda action[$action] not supported")
            }
        }
    }

    private fun handleRedirectResult(
        callback: ActionCallback,
        handler: CcppPaymentActionHandler,
        actionForm: ActionForm,
        it: PaymentResult
    ) {
        // Loaded continues with the same, unchanged form, and every other result ends the action
        // through handleResult.
        if (it is PaymentResult.Loaded) {
            callback.handleAction(handler.actionFormHandler, actionForm)
        } else {
            callback.handleResult(it)
        }
    }

    private fun handleTokenResult(
        actionForm: ActionForm,
        cardData: CardData,
        expYear: Int,
        callback: ActionCallback,
        handler: CcppPaymentActionHandler,
        it: PaymentResult
    ) {
        if (it is PaymentResult.Loaded) {
            val oldInfo = actionForm.additionalInfo
            val oldMap = oldInfo?.additionalData ?: emptyMap()
            // The existing additional data is copied, so the form's previous map is not changed,
            // and the four keys below overwrite any entries with the same names.
            val map = oldMap.toMutableMap()

            map["paymentMethodId"] = it.value?.toString() ?: ""
            map["expMonth"] = cardData.cardExpMonth ?: "0"
            // This keeps the last two digits after 20, so 7 gives "2007" and the fallback 0 gives
            // "2000".
            map["expYear"] = String.format("20%02d", expYear % 100)
            map["paymentHoldName"] = cardData.nameOnCard.orEmpty()

            // The form is updated in place before it is handed on, so the caller's ActionForm sees
            // the new data.
            actionForm.additionalInfo = AdditionalInfo(map)
            callback.handleAction(handler.actionFormHandler, actionForm)
        } else {
            callback.handleResult(it)
        }
    }
}
