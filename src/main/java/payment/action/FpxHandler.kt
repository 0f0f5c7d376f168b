/*
 * Builds a POST request for the RedirectUrl action from this channel's gateway redirect URL, the
 * form's redirect URL as secondary URL and the form's exchange data as parameters, then sends it
 * through the channel handler. A Loaded result hands the same form to the callback's next action
 * step, and any other result is reported to the callback.
 */
package payment.action

import app.action.link.ActionCallback
import app.payment.action.PaymentChannelHandler
import com.briretia.commonbiz.network.ActionForm
import com.briretia.core.bridge.BridgeConfig
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.PaymentAction
import payment.request.HttpRequestBuilder
import payment.request.PaymentResult

/**
 * FPX 渠道的跳转处理，仅支持 RedirectUrl，以 Post 方式提交。
 */
class FpxHandler(channel: String, actionFormHandler: PaymentChannelHandler) :
    PaymentActionHandler(channel, actionFormHandler) {
    override fun execute(action: PaymentAction, actionForm: ActionForm, callback: ActionCallback) {
        val redirectUrl = actionForm.redirectInfo?.redirectUrl ?: ""
        val gatewayRedirectUrl = BridgeConfig.instance.country.gatewayRedirectUrl("RAZER") ?: ""

        // A missing gateway URL is read as an empty string, so both a lookup that returns null and
        // an empty value end in the args exception.
        if (PaymentAction.RedirectUrl != action) {
            throw PaymentActionInstallException("fpx action[$action] not supported")
        } else if (gatewayRedirectUrl.isEmpty()) {
            throw PaymentArgsNotMatchException("fpx hand redirect url, args not match")
        }

        // Missing exchange data becomes an empty parameter map.
        val args = HttpRequestBuilder()
            .setUrl(gatewayRedirectUrl)
            .setSecondaryUrl(redirectUrl)
            .addParams(actionForm.exchangeData ?: mapOf())
            .setMethodType("Post")
            .build()
        actionFormHandler.performAction(action, args, buildExtras()) {
            onFpxResult(callback, this, actionForm, it)
        }
    }

    private fun onFpxResult(
        callback: ActionCallback,
        fpxHandler: FpxHandler,
        actionForm: ActionForm,
        paymentResult: PaymentResult
    ) {
        if (paymentResult is PaymentResult.Loaded) {
            callback.handleAction(fpxHandler.actionFormHandler, actionForm)
        } else {
            callback.handleResult(paymentResult)
        }
    }
}
