/*
 * Sends a RedirectUrl request built from the SAVINGS_CUSTOMER gateway URL and the form's redirect
 * URL through the channel handler. When the page reports Loaded, the returned values are flattened
 * to strings and merged into the form's additional data. Then the flow either ends as Success for
 * a cancellation or continues with the updated form. Other results go to the callback unchanged,
 * and the screen config gets a hide_divider flag.
 */
package payment.action

import android.os.Bundle
import androidx.core.os.bundleOf
import app.action.link.ActionCallback
import app.payment.action.PaymentChannelHandler
import com.briretia.commonbiz.network.ActionForm
import com.briretia.commonbiz.network.AdditionalInfo
import com.briretia.core.bridge.BridgeConfig
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.PaymentAction
import payment.request.HttpRequestBuilder
import payment.request.PaymentResult

/**
 * 储蓄客户渠道的跳转处理，仅支持 RedirectUrl。
 */
class SavingsCustomerHandler(channel: String, actionFormHandler: PaymentChannelHandler) :
    PaymentActionHandler(channel, actionFormHandler) {
    override fun execute(action: PaymentAction, actionForm: ActionForm, callback: ActionCallback) {
        if (PaymentAction.RedirectUrl != action) {
            throw PaymentActionInstallException("Saving action[$action] not supported")
        }
        val redirectUrl = actionForm.redirectInfo?.redirectUrl ?: ""
        val gatewayRedirectUrl = BridgeConfig.instance.country.gatewayRedirectUrl("SAVINGS_CUSTOMER") ?: ""

        // Both URLs must be non-blank before a request is built.
        if (gatewayRedirectUrl.isBlank() || redirectUrl.isBlank()) {
            throw PaymentArgsNotMatchException("Saving can't hand redirect url, args not match")
        }

        val args = HttpRequestBuilder()
            .setUrl(gatewayRedirectUrl)
            .setSecondaryUrl(redirectUrl)
            .build()
        actionFormHandler.performAction(action, args, buildExtras()) {
            onSavingsResult(actionForm, this, callback, it)
        }
    }

    private fun onSavingsResult(
        actionForm: ActionForm,
        savingsCustomerHandler: SavingsCustomerHandler,
        callback: ActionCallback,
        paymentResult: PaymentResult
    ) {
        if (paymentResult is PaymentResult.Loaded) {
            // Returned values are merged over the existing additional data, so a returned key
            // replaces an earlier value with the same key.
            val additionalData = (actionForm.additionalInfo?.additionalData ?: emptyMap()).toMutableMap().apply {
                putAll(savingsCustomerHandler.toBundleMap(paymentResult.value))
            }
            // 用户取消时直接结束，不继续后续流程
            if (additionalData["error_description"]?.toString()
                    ?.contains("canceled") == true
            ) {
                callback.handleResult(PaymentResult.Success(paymentResult.channel))
            } else {
                // The merged map is stored on the form before handing it on, so the next step sees
                // the returned data.
                actionForm.additionalInfo = AdditionalInfo(additionalData)
                callback.handleAction(savingsCustomerHandler.actionFormHandler, actionForm)
            }
        } else {
            callback.handleResult(paymentResult)
        }
    }

    /**
     * Flattens a loaded value into string pairs: for a Bundle each key maps to getString's value,
     * or an empty string when that is null (for example for a non-string value); for a Map,
     * entries with a null key or value are dropped and both sides become toString(); null or any
     * other type gives an empty map.
     */
    private fun toBundleMap(any: Any?): Map<String, String> {
        return when (any) {
            null -> emptyMap()
            is Bundle -> any.keySet().toList().associateBy(
                { it },
                { value ->
                    any.getString(value) ?: ""
                }
            )
            is Map<*, *> -> any.entries.filter { it.key != null && it.value != null }
                .associateBy({ it.key.toString() }, { it.value.toString() })
            else -> emptyMap()
        }
    }

    /**
     * Ignores the passed channel and loads the base config for SAVINGS_CUSTOMER, then puts
     * hide_divider = true over it; when no base config exists, a bundle holding only that flag is
     * returned.
     */
    override fun loadConfig(configChannel: String): Bundle? {
        val bundle = bundleOf("hide_divider" to true)
        return super.loadConfig("SAVINGS_CUSTOMER")?.apply { putAll(bundle) } ?: bundle
    }
}
