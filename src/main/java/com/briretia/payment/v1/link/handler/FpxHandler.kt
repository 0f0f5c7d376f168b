/*
 * Submits the FPX redirect as a POST through the "RAZER" channel base URL, sending the form's
 * exchange data as parameters alongside its redirect URL. Success is reported with the form
 * through onSuccess, and any other result goes to onResult. Actions other than RedirectUrl throw.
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
 * FPX payment processing actionForm
 */
class FpxHandler(channel: String, actionFormHandler: ActionFormHandler) :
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
        // Computed before the action check, so the base URL lookup happens even when the action is
        // then rejected.
        val redirectUrl = actionForm.redirectInfo?.redirectUrl ?: ""
        val baseUrl = AppBridge.interactor.account().channelBaseUrl("RAZER") ?: ""
        when (action) {
            PaymentAction.RedirectUrl -> {
                // Only the base URL must be present; a form without redirectInfo still submits
                // with an empty redirect URL.
                if (baseUrl.isEmpty()) {
                    throw PaymentArgsNotMatchException("fpx hand redirect url, args not match")
                }
                // An absent exchange data map is sent as an empty parameter map.
                channelService().submit(
                    action,
                    RequestBuilder()
                        .baseUrl(baseUrl)
                        .redirectUrl(redirectUrl)
                        .params(actionForm.exchangeData ?: mapOf())
                        .method("Post")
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
                // Thrown synchronously, so the callback is not invoked for this action.
                throw PaymentActionInstallException("fpx action[$action] not supported")
            }
        }
    }
}
