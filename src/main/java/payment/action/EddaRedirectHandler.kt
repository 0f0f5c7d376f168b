/*
 * Runs the RedirectUrl step of a payment form: it picks the page URL to open, pairs it with the
 * country's gateway redirect URL in an HTTP request, and sends that through the channel handler.
 * When the channel handler answers, a Loaded result hands the same form to the callback's next
 * action step, and any other result goes to the callback as the outcome. An unsupported action or
 * a blank URL throws before any request is made.
 */
package payment.action

import app.action.link.ActionCallback
import app.payment.action.PaymentChannelHandler
import com.briretia.commonbiz.network.ActionForm
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.AppConfig
import com.briretia.paylater.moudle.debug.LivenessDebugConfig
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.PaymentAction
import payment.request.HttpRequestBuilder
import payment.request.PaymentResult

class EddaRedirectHandler(channel: String, actionFormHandler: PaymentChannelHandler) :
    PaymentActionHandler(channel, actionFormHandler) {
    override fun execute(action: PaymentAction, actionForm: ActionForm, callback: ActionCallback) {
        if (action != PaymentAction.RedirectUrl) {
            throw PaymentActionInstallException("edda action[$action] not supported")
        }
        // 调试模式下开启调试配置时，使用调试配置提供的跳转地址
        val redirectUrl = when {
            AppConfig.isDebug && LivenessDebugConfig.isEnabled() -> LivenessDebugConfig.buildUrl()
            else -> actionForm.redirectInfo?.redirectUrl ?: ""
        }
        val gatewayRedirectUrl = BridgeConfig.instance.country.gatewayRedirectUrl()
        // Both URLs must be non-blank, and throwing here also means the non-null assertion below
        // cannot fail.
        if (gatewayRedirectUrl.isNullOrBlank() || redirectUrl.isBlank()) {
            throw PaymentArgsNotMatchException("edda hand redirect url, args not match")
        }

        val args = HttpRequestBuilder()
            .setUrl(gatewayRedirectUrl!!)
            .setSecondaryUrl(redirectUrl)
            .build()
        // The handler passes itself along so the result step can read the channel handler back
        // from it.
        actionFormHandler.performAction(action, args, buildExtras()) {
            onEddaResult(callback, this, actionForm, it)
        }
    }

    private fun onEddaResult(
        callback: ActionCallback,
        eddaRedirectHandler: EddaRedirectHandler,
        actionForm: ActionForm,
        paymentResult: PaymentResult
    ) {
        // Loaded continues with the form unchanged; Success, Failure or any other result is
        // reported through handleResult.
        if (paymentResult is PaymentResult.Loaded) {
            callback.handleAction(eddaRedirectHandler.actionFormHandler, actionForm)
        } else {
            callback.handleResult(paymentResult)
        }
    }
}
