/*
 * Accepts only the None action and, without sending any request, passes the form straight to the
 * callback's next action step; any other action throws, naming the channel resolved from the form.
 */
package payment.action

import app.action.link.ActionCallback
import app.payment.action.PaymentChannelHandler
import app.payment.action.resolveChannel
import com.briretia.commonbiz.network.ActionForm
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.module.PaymentAction

class NoneActionHandler(channel: String, actionFormHandler: PaymentChannelHandler) :
    PaymentActionHandler(channel, actionFormHandler) {
    override fun execute(action: PaymentAction, actionForm: ActionForm, callback: ActionCallback) {
        if (action != PaymentAction.None) {
            throw PaymentActionInstallException("${actionForm.resolveChannel()} action[$action] not supported")
        }
        callback.handleAction(actionFormHandler, actionForm)
    }
}
