/*
 * Handles the redirect action for an e-wallet channel. The country's payment URL for that channel
 * becomes the primary URL, and the form's redirect URL becomes the secondary one. The built
 * arguments and extras go to the channel handler. A Loaded result moves the form on, and any other
 * result is reported back; every other action throws.
 */
package payment.action

import app.action.link.ActionCallback
import app.payment.action.PaymentChannelHandler
import com.briretia.commonbiz.network.ActionForm
import com.briretia.core.bridge.BridgeConfig
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.PaymentAction
import com.briretia.payment.v1.link.PaymentSdkUnSupportException
import payment.request.HttpRequestBuilder
import payment.request.PaymentResult

class EWalletPaymentActionHandler(channel: String, actionFormHandler: PaymentChannelHandler) :
    PaymentActionHandler(channel, actionFormHandler) {
    @Throws(
        PaymentActionInstallException::class,
        PaymentArgsNotMatchException::class,
        PaymentSdkUnSupportException::class
    )
    override fun execute(action: PaymentAction, actionForm: ActionForm, callback: ActionCallback) {
        if (action == PaymentAction.RedirectUrl) {
            var redirectUrl = actionForm.redirectInfo?.redirectUrl ?: ""

            redirectUrl = if (redirectUrl.isEmpty()) {
                ""
            } else {
                redirectUrl
            }
            var args = HttpRequestBuilder()
            // A missing or empty configured URL throws before any request, but an empty form
            // redirect URL is still sent.
            val behavior =
                BridgeConfig.instance.country.paymentUrl("XENDIT")?.takeIf {
                    it.isNotEmpty()
                }
                    ?: throw PaymentArgsNotMatchException(
                        "e-wallet hand redirect url, args not match"
                    )

            // The builder is reassigned after each setter, so the builder each setter returns is
            // the one that gets built.
            args = args.setUrl(behavior)
            args = args.setSecondaryUrl(redirectUrl)
            actionFormHandler.performAction(
                action,
                args.build(),
                buildExtras(),
            ) {
                handleRedirectResult(callback, this, actionForm, it)
            }
        } else {
            throw PaymentActionInstallException("e-wallet action[$action] not supported")
        }
    }

    private fun handleRedirectResult(
        callback: ActionCallback,
        handler: EWalletPaymentActionHandler,
        actionForm: ActionForm,
        it: PaymentResult
    ) {
        // Loaded passes the unchanged form to callback.handleAction, and other results go to
        // handleResult.
        if (it is PaymentResult.Loaded) {
            callback.handleAction(
                handler.actionFormHandler,
                actionForm,
            )
        } else {
            callback.handleResult(it)
        }
    }
}
