/*
 * Handles the e-wallet channel's redirect action by pairing the account's base URL for the
 * "XENDIT" channel with the form's redirect URL and submitting both through channelService().
 * Success is reported via onSuccess with the original form, and any other result goes to onResult.
 * Any action other than RedirectUrl throws.
 */
package com.briretia.payment.v1.link.handler

import com.briretia.commonbiz.network.ActionForm
import com.briretia.core.bridge.AppBridge
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.PaymentAction
import com.briretia.payment.v1.link.PaymentCallback
import com.briretia.payment.v1.link.PaymentSdkUnSupportException
import paymentsdk.PaymentResult
import paymentsdk.RequestBuilder
import actionform.ActionFormHandler

/**
 * E-wallet payment processing actionForm
 */
class EWalletHandler(channel: String, actionFormHandler: ActionFormHandler) :
    PaymentHandler(channel, actionFormHandler) {

    @Throws(
        PaymentActionInstallException::class,
        PaymentArgsNotMatchException::class,
        PaymentSdkUnSupportException::class
    )
    override fun handAction(
        action: PaymentAction,
        actionForm: ActionForm,
        callback: PaymentCallback
    ) {
        when (action) {
            PaymentAction.RedirectUrl -> {
                val redirectUrl = actionForm.redirectInfo?.redirectUrl ?: ""
                val baseUrl = AppBridge.interactor.account().channelBaseUrl("XENDIT") ?: ""
                // Only the base URL is required here; a missing redirect URL is passed on as an
                // empty string.
                if (baseUrl.isEmpty()) {
                    throw PaymentArgsNotMatchException("e-wallet hand redirect url, args not match")
                }
                channelService().submit(
                    action,
                    RequestBuilder()
                        .baseUrl(baseUrl)
                        .redirectUrl(redirectUrl)
                        .build(),
                    requestOptions()
                ) {
                    // onSuccess receives the service and the unchanged action form, so the caller
                    // continues from the same form.
                    if (it is PaymentResult.Success) {
                        callback.onSuccess(channelService(), actionForm)
                    } else {
                        callback.onResult(it)
                    }
                }
            }
            else -> {
                // Thrown synchronously, before any request is made.
                throw PaymentActionInstallException("e-wallet action[$action] not supported")
            }
        }
    }
}
