/*
 * Handles the EDDA channel's redirect action. It picks a redirect URL, pairs it with the account's
 * EDDA base URL and submits both through channelService(). Success is reported through onSuccess
 * and anything else through onResult. In a debug build with the debug switch on, a mock URL
 * replaces the server-provided one, and the rest of the flow runs unchanged against it.
 */
package com.briretia.payment.v1.link.handler

import com.briretia.commonbiz.network.ActionForm
import com.briretia.core.bridge.AppBridge
import com.briretia.core.utils.AppConfig
import com.briretia.paylater.moudle.debug.DebugConstants
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.PaymentAction
import com.briretia.payment.v1.link.PaymentCallback
import com.briretia.payment.v1.link.PaymentSdkUnSupportException
import paymentsdk.PaymentResult
import paymentsdk.RequestBuilder
import actionform.ActionFormHandler

/**
 * Edda payment processing actionForm
 */
class EddaHandler(channel: String, actionFormHandler: ActionFormHandler) :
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
                // Both conditions must hold for the mock URL. When either is false, the form's
                // redirect URL is used, or an empty string if the form has none.
                val url = if (AppConfig.isDebug() && DebugConstants.isEnabled()) {
                    DebugConstants.toMockUrl()
                } else {
                    actionForm.redirectInfo?.redirectUrl ?: ""
                }
                val redirectUrl = AppBridge.interactor.account().eddaBaseUrl()
                // eddaBaseUrl() may return null, so a null, empty or whitespace-only base URL
                // throws. A blank redirect URL from either source also throws.
                if (redirectUrl.isNullOrBlank() || url.isBlank()) {
                    throw PaymentArgsNotMatchException("edda hand redirect url, args not match")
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
            else -> {
                // Any action besides RedirectUrl fails here, before a request is made.
                throw PaymentActionInstallException("edda action[$action] not supported")
            }
        }
    }
}
