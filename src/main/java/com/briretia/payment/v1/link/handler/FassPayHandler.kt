/*
 * Submits the FASS_PAY channel's redirect as a GET request. The request is built from the
 * account's channel base URL, the form's redirect URL and the form's exchange data as parameters.
 * The result is matched by type: Success goes to onSuccess with the form, while Failure and Cancel
 * are forwarded to onResult.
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
 * FASS_PAY payment processing actionForm
 */
class FassPayHandler(channel: String, actionFormHandler: ActionFormHandler) :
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
        // Both values are read before the action is checked, so the account lookup runs even for
        // an action that is then rejected as unsupported.
        val redirectUrl = actionForm.redirectInfo?.redirectUrl ?: ""
        val baseUrl = AppBridge.interactor.account().channelBaseUrl("FASS_PAY") ?: ""
        when (action) {
            PaymentAction.RedirectUrl -> {
                // Only the base URL is checked; an empty redirect URL is still submitted.
                if (baseUrl.isEmpty()) {
                    throw PaymentArgsNotMatchException("fassPay hand redirect url, args not match")
                }
                // Missing exchange data becomes an empty parameter map, and the method string is
                // passed as "Get" exactly as written.
                channelService().submit(
                    action,
                    RequestBuilder()
                        .baseUrl(baseUrl)
                        .redirectUrl(redirectUrl)
                        .params(actionForm.exchangeData ?: mapOf())
                        .method("Get")
                        .build(),
                    requestOptions()
                ) {
                    // Failure and Cancel are handled alike; both reach the caller through onResult
                    // with the SDK's own result.
                    when (it) {
                        is PaymentResult.Success -> {
                            callback.onSuccess(channelService(), actionForm)
                        }
                        is PaymentResult.Failure -> {
                            callback.onResult(it)
                        }
                        is PaymentResult.Cancel -> {
                            callback.onResult(it)
                        }
                    }
                }
            }
            else -> {
                throw PaymentActionInstallException("fassPay action[$action] not supported")
            }
        }
    }
}
