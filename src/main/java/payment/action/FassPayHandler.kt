/*
 * Builds a GET request for the RedirectUrl action from this channel's gateway redirect URL, the
 * form's redirect URL as secondary URL and the form's exchange data as parameters, then sends it
 * through the channel handler. Its result either hands the same form to the callback's next action
 * step (Loaded) or is reported to the callback as the outcome.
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
 * FassPay 渠道的跳转处理，仅支持 RedirectUrl，以 Get 方式提交。
 */
class FassPayHandler(channel: String, actionFormHandler: PaymentChannelHandler) :
    PaymentActionHandler(channel, actionFormHandler) {
    override fun execute(action: PaymentAction, actionForm: ActionForm, callback: ActionCallback) {
        val redirectUrl = actionForm.redirectInfo?.redirectUrl ?: ""
        val gatewayRedirectUrl = BridgeConfig.instance.country.gatewayRedirectUrl("FASS_PAY") ?: ""

        // The action is checked before the gateway URL, so an unsupported action is reported as
        // not supported even when no gateway URL is configured.
        if (PaymentAction.RedirectUrl != action) {
            throw PaymentActionInstallException("fassPay action[$action] not supported")
        } else if (gatewayRedirectUrl.isEmpty()) {
            throw PaymentArgsNotMatchException("fassPay hand redirect url, args not match")
        }

        // Missing exchange data becomes an empty parameter map instead of failing.
        val args = HttpRequestBuilder()
            .setUrl(gatewayRedirectUrl)
            .setSecondaryUrl(redirectUrl)
            .addParams(actionForm.exchangeData ?: mapOf())
            .setMethodType("Get")
            .build()
        actionFormHandler.performAction(action, args, buildExtras()) {
            onFassPayResult(callback, this, actionForm, it)
        }
    }

    private fun onFassPayResult(
        callback: ActionCallback,
        fassPayHandler: FassPayHandler,
        actionForm: ActionForm,
        paymentResult: PaymentResult
    ) {
        // Loaded continues the form flow, while Success, Failure and Cancelled are reported as the
        // outcome.
        when (paymentResult) {
            is PaymentResult.Loaded -> callback.handleAction(fassPayHandler.actionFormHandler, actionForm)
            is PaymentResult.Success, is PaymentResult.Failure, is PaymentResult.Cancelled -> callback.handleResult(paymentResult)
        }
    }
}
