/*
 * Handles only the redirect-URL step for a savings channel: it reads the SAVINGS_CUSTOMER token
 * from the app's payment view model and sends it, with the form's redirect URL, through the shared
 * action handler. On success it merges the returned data into the form's additional info and asks
 * the callback to proceed. Other actions and missing arguments throw, and cancellations and
 * failures end the flow through callback.onResult.
 */
package com.briretia.payment.v1.link.handler

import android.os.Bundle
import com.briretia.commonbiz.network.ActionForm
import com.briretia.commonbiz.network.AdditionalInfo
import com.briretia.core.bridge.AppBridge
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.PaymentAction
import com.briretia.payment.v1.link.PaymentCallback
import com.briretia.payment.v1.link.PaymentSdkUnSupportException
import m6.PaymentResult
import m6.RequestBuilder
import p6.ActionFormHandler

internal class SavingHandler(
    channel: String,
    actionFormHandler: ActionFormHandler
) : ActionHandler(channel, actionFormHandler) {

    // Flattens a Bundle or Map result into string key/value pairs; anything else yields an empty map.
    private fun toStringMap(any: Any?): Map<String, String> {
        // Bundle values that are not strings read back as null from getString and are stored as
        // "".
        return when (any) {
            null -> emptyMap()
            is Bundle -> any.keySet().associateWith { any.getString(it) ?: "" }
            is Map<*, *> -> {
                val map = LinkedHashMap<String, String>()
                for ((key, value) in any) {
                    // Entries with a null key or value are dropped, not turned into "null"
                    // strings.
                    if (key != null && value != null) {
                        map[key.toString()] = value.toString()
                    }
                }
                map
            }
            else -> emptyMap()
        }
    }

    /**
     * The requested channel is ignored, so config is always built for SAVINGS_CUSTOMER, the same
     * key used for the token lookup below.
     */
    override fun buildConfig(configChannel: String): Bundle {
        return super.buildConfig("SAVINGS_CUSTOMER")
    }

    @Throws(
        PaymentActionInstallException::class,
        PaymentArgsNotMatchException::class,
        PaymentSdkUnSupportException::class
    )
    override fun handAction(action: PaymentAction, actionForm: ActionForm, callback: PaymentCallback) {
        if (action != PaymentAction.RedirectUrl)
            throw PaymentActionInstallException("Saving action[$action] not supported")

        // A missing redirect info or URL becomes "", which the blank check below rejects.
        val redirectUrl = actionForm.redirectInfo?.redirectUrl ?: ""
        val token = AppBridge.instance().paymentViewModel().channelToken(
            "SAVINGS_CUSTOMER"
        )

        if (token.isNullOrBlank() || redirectUrl.isBlank())
            throw PaymentArgsNotMatchException("Saving can't hand redirect url, args not match")

        actionHandler().handle(
            action,
            RequestBuilder().token(token).redirectUrl(redirectUrl).build(),
            channel = channelName()
        ) {
            // Returned values are put in after the form's own data, so a key in both, such as
            // error_description, takes the returned value.
            if (it is PaymentResult.Success) {
                val info = actionForm.additionalInfo?.additionalData ?: emptyMap()
                val additionalData = info.toMutableMap().also { map ->
                    map.putAll(toStringMap(it.value()))
                }

                val errorDesc = additionalData["error_description"]?.toString()
                // A match on "canceled", e.g. "User canceled login", ends the flow as Cancelled,
                // and the form is left unchanged.
                if (errorDesc?.contains("canceled") == true)
                    callback.onResult(PaymentResult.Cancelled(it.error()))
                else {
                    // The merged data is stored on the form before proceeding, so the next step
                    // sees it.
                    actionForm.additionalInfo = AdditionalInfo(additionalData)
                    callback.proceed(actionHandler(), actionForm)
                }
            } else {
                callback.onResult(it)
            }
        }
    }
}
