/*
 * Registers under a router path as a payment channel whose own action is GetPaymentToken. It
 * copies CardDetails into a SecurePaySDK Payload and exchanges it for a token in one direct call,
 * reporting the result as Loaded. The SDK uses the sandbox when PaymentSdk.debugMode is set and
 * production otherwise. All other actions go to DefaultChannelImpl. The channel is the one found
 * in PaymentChannels for PaymentChannel.Ccpp, or a new default instance.
 */
package com.briretia.sdk.ccpp

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.payment.channel.PaymentChannel
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.impl.DefaultChannelImpl
import com.briretia.payment.channel.module.PaymentAction
import com.garrovo.pgw.sdk.android.securepay.APIEnvironment
import com.garrovo.pgw.sdk.android.securepay.Payload
import com.garrovo.pgw.sdk.android.securepay.SecurePaySDK
import payment.config.ExpiryParser
import payment.config.PaymentChannels
import payment.config.PaymentSdk
import payment.request.ActionArgs
import payment.request.CardDetails
import payment.request.PaymentResult

@Route(path = "/path_payment_ccpp/sdk/ccpp")
internal class CCPPImpl :
    DefaultChannelImpl(
        PaymentChannels.findChannel(PaymentChannel.Ccpp::class.java) ?: PaymentChannel.Ccpp()
    ) {

    private fun createToken(data: ActionArgs, callback: (PaymentResult) -> Unit) {
        (data as? CardDetails)?.let {
            // Kept apart so the next steps can test it: 27 gives 27 / 1000 = 0 and becomes 2027,
            // while 2027 gives 2 and is left as is.
            val year = ExpiryParser.right(it.expiryYear)
            val sdk = SecurePaySDK(
                if (PaymentSdk.debugMode) {
                    APIEnvironment.Sandbox
                } else {
                    APIEnvironment.Production
                }
            )
            val payload = Payload()
            payload.cardNo = it.cardNumber
            payload.expiryMonth = ExpiryParser.right(it.expiryMonth)
            // Two-digit years are taken as 20xx
            payload.expiryYear = if (year / 1000 == 0) year + 2000 else year
            payload.securityCode = it.cvv
            val value = sdk.token(payload)
            callback(PaymentResult.Loaded(paymentChannel, value))
        } ?: let {
            callback(PaymentResult.Failure(paymentChannel, PaymentArgsNotMatchException("ccpp handle action error, args not match!")))
        }
    }

    override fun handleAction(
        id: String,
        action: PaymentAction,
        data: ActionArgs,
        bundle: Bundle?,
        callback: (PaymentResult) -> Unit
    ) {
        when (action) {
            PaymentAction.GetPaymentToken -> {
                createToken(data, callback)
            }
            else -> {
                super.handleAction(id, action, data, bundle, callback)
            }
        }
    }
}
