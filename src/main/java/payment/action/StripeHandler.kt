/*
 * Drives three Stripe actions through the channel handler. GetPaymentToken sends card details and,
 * on Loaded, saves the returned token as paymentMethodId in the form's additional data before
 * continuing. ThreeDs and StartPayment send the client secret from exchange data, and on Loaded
 * they continue with the form unchanged. For every action a non-Loaded result is reported to the
 * callback, and any other action throws.
 */
package payment.action

import app.action.link.ActionCallback
import app.payment.action.PaymentChannelHandler
import com.briretia.commonbiz.network.ActionForm
import com.briretia.commonbiz.network.AdditionalInfo
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.PaymentAction
import payment.request.CardDetailsBuilder
import payment.request.PaymentResult
import payment.request.TextContent

/**
 * Stripe 渠道的处理，支持 GetPaymentToken、ThreeDs 与 StartPayment。
 */
class StripeHandler(channel: String, actionFormHandler: PaymentChannelHandler) :
    PaymentActionHandler(channel, actionFormHandler) {
    override fun execute(action: PaymentAction, actionForm: ActionForm, callback: ActionCallback) {
        when (action) {
            PaymentAction.GetPaymentToken -> {
                // Card data is required, but its missing fields fall back to empty strings for
                // number and name and to "0" for expiry year, expiry month and CVV, so the builder
                // never gets a null.
                val card = getCardData() ?: throw PaymentArgsNotMatchException("card data is not match!!")

                val args = CardDetailsBuilder()
                    .setCardNumber(card.cardNumber ?: "")
                    .setCardholderName(card.nameOnCard ?: "")
                    .setExpiryYear(card.cardExpYear ?: "0")
                    .setExpiryMonth(card.cardExpMonth ?: "0")
                    .setCvv(card.cardCvv ?: "0")
                    .build()

                actionFormHandler.performAction(action, args, buildExtras()) {
                    onCardTokenResult(actionForm, callback, this, it)
                }
            }
            PaymentAction.ThreeDs, PaymentAction.StartPayment -> {
                // Both actions send only the client secret; if exchange data lacks it, an empty
                // string is sent.
                val clientSecret = actionForm.exchangeData?.get("clientSecret") ?: ""
                actionFormHandler.performAction(action, TextContent(clientSecret), buildExtras()) {
                    onPaymentIntentResult(callback, this, actionForm, it)
                }
            }
            else -> {
                throw PaymentActionInstallException("stripe action[$action] not supported")
            }
        }
    }

    private fun onPaymentIntentResult(
        callback: ActionCallback,
        stripeHandler: StripeHandler,
        actionForm: ActionForm,
        paymentResult: PaymentResult
    ) {
        // Loaded continues the form flow unchanged; any other result is reported through
        // handleResult.
        if (paymentResult is PaymentResult.Loaded) {
            callback.handleAction(stripeHandler.actionFormHandler, actionForm)
        } else {
            callback.handleResult(paymentResult)
        }
    }

    private fun onCardTokenResult(
        actionForm: ActionForm,
        callback: ActionCallback,
        stripeHandler: StripeHandler,
        paymentResult: PaymentResult
    ) {
        // On Loaded, the token's string form replaces any earlier paymentMethodId, with a null
        // token stored as an empty string, and the updated form continues.
        if (paymentResult is PaymentResult.Loaded) {
            val additionalData = (actionForm.additionalInfo?.additionalData ?: emptyMap()).toMutableMap()
            additionalData["paymentMethodId"] = paymentResult.value?.toString() ?: ""

            actionForm.additionalInfo = AdditionalInfo(additionalData)
            callback.handleAction(stripeHandler.actionFormHandler, actionForm)
        } else {
            callback.handleResult(paymentResult)
        }
    }
}
