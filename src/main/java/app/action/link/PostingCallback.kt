/*
 * An ActionCallback that forwards handler actions and final payment results to lambdas, posting
 * each call to the handler returned by mainHandler() instead of running it on the calling thread.
 * The extras come from an optional provider.
 */
package app.action.link

import app.payment.action.PaymentChannelHandler
import com.briretia.commonbiz.network.ActionForm
import payment.config.ExpiryParser.mainHandler
import payment.request.PaymentResult

internal open class PostingCallback(
    private val resultCallback: ((PaymentResult) -> Unit)? = null,
    private val callback: (
        PaymentChannelHandler,
        ActionForm,
    ) -> Unit,
    private val extrasProvider: (() -> Map<*, *>?)? = null,
) : ActionCallback {
    override fun handleAction(handler: PaymentChannelHandler, form: ActionForm) {
        mainHandler().post {
            notifyAction(handler, form)
        }
    }

    override fun handleResult(result: PaymentResult) {
        mainHandler().post {
            notifyResult(result)
        }
    }

    private fun notifyResult(result: PaymentResult) {
        // Without a resultCallback the posted result is dropped.
        resultCallback?.invoke(result)
    }

    private fun notifyAction(handler: PaymentChannelHandler, form: ActionForm) {
        callback.invoke(handler, form)
    }

    override fun extras(): Map<*, *>? {
        // Null when no provider was given.
        return extrasProvider?.invoke()
    }
}
