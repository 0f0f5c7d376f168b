/*
 * Runs the Stripe steps of a payment through the shared action handler. GetPaymentToken turns the
 * card data into a card form, stores the returned value in the form as paymentMethodId and
 * proceeds. ThreeDs and StartPayment send the form's clientSecret and proceed with the form
 * unchanged. Any failed result goes straight to callback.onResult, and any other action throws.
 */
package com.briretia.payment.v1.link.handler

import com.briretia.commonbiz.network.ActionForm
import com.briretia.commonbiz.network.AdditionalInfo
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.PaymentAction
import com.briretia.payment.v1.link.PaymentCallback
import com.briretia.payment.v1.link.PaymentSdkUnSupportException
import m6.CardFormBuilder
import m6.PaymentResult
import m6.SecretRequest
import p6.ActionFormHandler

internal class StripeHandler(
    channel: String,
    actionFormHandler: ActionFormHandler
) : ActionHandler(channel, actionFormHandler) {

    @Throws(
        PaymentActionInstallException::class,
        PaymentArgsNotMatchException::class,
        PaymentSdkUnSupportException::class
    )
    override fun handAction(action: PaymentAction, actionForm: ActionForm, callback: PaymentCallback) {
        when (action) {
            PaymentAction.GetPaymentToken -> {
                // Without card data no request is built, and the caller gets
                // PaymentArgsNotMatchException.
                val data = cardData()
                    ?: throw PaymentArgsNotMatchException(
                        "card data is not match!!"
                    )
                // Missing card fields are not rejected here: number and name become "", and expiry
                // year, month and cvv become "0".
                val request =
                    CardFormBuilder()
                        .cardNumber(data.cardNumber ?: "")
                        .nameOnCard(data.nameOnCard ?: "")
                        .expYear(data.cardExpYear ?: "0")
                        .expMonth(data.cardExpMonth ?: "0")
                        .cvv(data.cardCvv ?: "0")
                        .build()
                actionHandler().handle(
                    action,
                    request,
                    channel = channelName()
                ) {
                    if (it is PaymentResult.Success) {
                        val info = actionForm.additionalInfo?.additionalData ?: emptyMap()
                        val additionalData = info.toMutableMap()
                            .also { map ->
                                val token = it.value()?.toString() ?: ""
                                map["paymentMethodId"] = token
                            }
                        // The form's additional info is replaced, keeping the earlier keys, before
                        // the next step reads it.
                        actionForm.additionalInfo = AdditionalInfo(additionalData)
                        callback.proceed(actionHandler(), actionForm)
                    } else callback.onResult(it)
                }
            }
            PaymentAction.ThreeDs, PaymentAction.StartPayment -> {
                // Without exchange data or a clientSecret entry, an empty secret is sent and the
                // shared handler's result decides what happens.
                val secret = actionForm.exchangeData?.get("clientSecret") ?: ""
                actionHandler().handle(
                    action,
                    SecretRequest(secret),
                    channel = channelName()
                ) {
                    if (it is PaymentResult.Success)
                        callback.proceed(actionHandler(), actionForm)
                    else {
                        callback.onResult(it)
                    }
                }
            }
            else -> throw PaymentActionInstallException("stripe action[$action] not supported")
        }
    }
}
