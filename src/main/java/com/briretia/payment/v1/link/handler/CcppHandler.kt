/*
 * Turns a card-channel action form into a payment SDK request and reports the outcome through a
 * PaymentCallback. handAction branches on the PaymentAction. RedirectUrl pairs the account's card
 * base URL with the form's redirect URL. GetPaymentToken builds a card form from cardData() and,
 * on success, writes the token and card details back into the form's additional data. Both paths
 * submit through channelService() with requestOptions() and forward non-success results unchanged.
 */
package com.briretia.payment.v1.link.handler

import android.text.TextUtils
import com.briretia.commonbiz.network.ActionForm
import com.briretia.commonbiz.network.AdditionalInfo
import com.briretia.core.bridge.AppBridge
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.PaymentAction
import com.briretia.payment.v1.link.PaymentCallback
import com.briretia.payment.v1.link.PaymentSdkUnSupportException
import paymentsdk.CardFormBuilder
import paymentsdk.PaymentResult
import paymentsdk.RequestBuilder
import actionform.ActionFormHandler

/**
 * Card payment processing actionForm
 */
class CcppHandler(channel: String, actionFormHandler: ActionFormHandler) :
    PaymentHandler(channel, actionFormHandler) {

    @Throws(
        PaymentActionInstallException::class,
        PaymentArgsNotMatchException::class,
        PaymentSdkUnSupportException::class
    )
    /**
     * Validation failures throw synchronously before anything is submitted. Once a request is
     * submitted, the outcome arrives only through the lambda: Success maps to onSuccess and every
     * other result goes to onResult.
     */
    override fun handAction(
        action: PaymentAction,
        actionForm: ActionForm,
        callback: PaymentCallback
    ) {
        when (action) {
            PaymentAction.RedirectUrl -> {
                val url = actionForm.redirectInfo?.redirectUrl ?: ""
                val redirectUrl = AppBridge.interactor.account().ccppBaseUrl()
                // Both URLs must be non-blank; a form with no redirectInfo becomes an empty string
                // above and so fails here.
                if (redirectUrl.isBlank() || url.isBlank()) {
                    throw PaymentArgsNotMatchException("ccpp hand redirect url, args not match")
                }
                channelService().submit(
                    action,
                    RequestBuilder()
                        .baseUrl(redirectUrl)
                        .redirectUrl(url)
                        .build(),
                    requestOptions()
                ) {
                    if (it is PaymentResult.Success) {
                        callback.onSuccess(channelService(), actionForm)
                    } else {
                        callback.onResult(it)
                    }
                }
            }
            PaymentAction.GetPaymentToken -> {
                // Only a missing card aborts; null card fields default to empty or "0" strings
                // below.
                val card = cardData() ?: throw PaymentArgsNotMatchException("card data is not match!!")
                val request = CardFormBuilder()
                    .cardNumber(card.cardNumber ?: "")
                    .nameOnCard(card.nameOnCard ?: "")
                    .expYear(card.cardExpYear ?: "0")
                    .expMonth(card.cardExpMonth ?: "0")
                    .cvv(card.cardCvv ?: "0")
                    .build()
                // Parsed before submitting so the lambda can reuse it. Input that is not digits,
                // or is too large for an Int, gives 0: "2027" gives 2027 and "ab" gives 0.
                val year = if (card.cardExpYear != null && TextUtils.isDigitsOnly(card.cardExpYear)) {
                    card.cardExpYear!!.toIntOrNull() ?: 0
                } else {
                    0
                }
                channelService().submit(action, request, requestOptions()) {
                    if (it is PaymentResult.Success) {
                        // Copies any existing additional data so its other keys survive, then
                        // overwrites the four payment keys.
                        val additionalData = (actionForm.additionalInfo?.additionalData ?: mapOf()).toMutableMap()
                        additionalData["paymentMethodId"] = it.rawValue?.toString() ?: ""
                        additionalData["expMonth"] = card.cardExpMonth ?: "0"
                        // Yields a 2000s year: "27" and "2027" both give "2027", while a year
                        // parsed as 0 gives "2000".
                        additionalData["expYear"] = "20%02d".format(year % 100)
                        additionalData["paymentHoldName"] = card.nameOnCard ?: ""
                        // The form is changed in place before onSuccess, so the callback receives
                        // the token fields.
                        actionForm.additionalInfo = AdditionalInfo(additionalData)
                        callback.onSuccess(channelService(), actionForm)
                    } else {
                        callback.onResult(it)
                    }
                }
            }
            else -> {
                throw PaymentActionInstallException("edda action[$action] not supported")
            }
        }
    }
}
