package app.action.link

import app.payment.action.PaymentChannelHandler
import com.briretia.commonbiz.network.ActionForm
import payment.request.PaymentResult

/**
 * Receives what a payment action handler makes of a form: the next form to run on its handler,
 * or the final result. extras() carries caller data (e.g. "intent") into the handler.
 */
interface ActionCallback {
    fun handleAction(handler: PaymentChannelHandler, form: ActionForm)

    fun handleResult(result: PaymentResult)

    fun extras(): Map<*, *>? = null
}
