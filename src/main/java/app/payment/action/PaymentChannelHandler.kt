/*
 * Routes payment action forms to a per-channel action handler and lazily binds a channel delegate
 * that performs actions for the host's link id. submit wraps dispatch so that anything thrown
 * reaches the callback as a Failure result. A form id registered through queueActionForm makes
 * later submissions with that id go back to callback.handleAction after two seconds instead of
 * being dispatched. clearPendingForms and flushPending empty that map, and flushPending also
 * unregisters the delegate.
 */
package app.payment.action

import android.os.Bundle
import app.action.link.ActionCallback
import com.briretia.commonbiz.network.ActionForm
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.payment.channel.PaymentChannel
import com.briretia.payment.channel.module.PaymentAction
import com.briretia.payment.channel.module.PaymentChannelDelegate
import com.briretia.payment.v1.R
import com.briretia.payment.v1.link.PaymentSdkInitException
import com.briretia.payment.v1.link.PaymentSdkUnSupportException
import payment.action.PaymentActionHandler
import payment.config.ExpiryParser
import payment.config.PaymentChannels
import payment.config.PaymentHost
import payment.request.ActionArgs
import payment.request.PaymentResult
import timber.log.Timber

/**
 * channel is the tag used to look up the delegate and to label failures caught in submit. Dispatch
 * instead uses the channel resolved from each form.
 */
class PaymentChannelHandler(
    private val host: PaymentHost,
    private val channel: String,
    val config: PaymentBindingHost?
) {
    private var paymentDelegate: PaymentChannelDelegate? = null
    /**
     * Keyed by form id, so queueing a second form with the same id replaces the first.
     */
    private val pendingForms = mutableMapOf<String, ActionForm>()

    fun clearPendingForms() {
        pendingForms.clear()
    }

    fun submit(actionForm: ActionForm, callback: ActionCallback) {
        try {
            dispatchActionForm(actionForm, callback)
        } catch (t: Throwable) {
            // The stack trace prints only in debug builds. The error itself always goes back as a
            // Failure built from the constructor's channel.
            if (AppConfig.isDebug) t.printStackTrace()
            callback.handleResult(
                buildResult(channel, throwable = t)
            )
        }
    }

    private fun dispatchActionForm(actionForm: ActionForm, callback: ActionCallback) {
        // A form with the same id is already queued: hand it back to the callback after a delay
        if (pendingForms[actionForm.id] != null) {
            // Posted on the main handler with this handler instance. Nothing here removes the
            // queued entry, so a resubmission while it is still queued is delayed again.
            ExpiryParser.mainHandler().postDelayed({
                callback.handleAction(this, actionForm)
            }, 2000)
            return
        }
        val channel = actionForm.resolveChannel()
        // "None" means the form resolved to no channel. The throw lands in submit's catch and
        // becomes a Failure carrying the localized message.
        if ("None" == channel) {
            Timber.d("actionForm can't Handler, channel=$channel")
            throw UnsupportedOperationException(
                ViewUtils.getString(
                    R.string.general_the_payment_method_not_available
                )
            )
        }
        val paymentAction = actionForm.toPaymentAction()
        val handler = PaymentActionHandler.createHandler(this, channel)
        if (handler == null) {
            Timber.d("actionForm can't Handler, ID=${actionForm.id}")
            throw UnsupportedOperationException(
                ViewUtils.getString(
                    R.string.general_the_payment_method_not_available
                )
            )
        } else {
            // The channel is selected before the handler runs, so the handler sees it as current.
            PaymentChannelProvider.select(channel)
            handler.handle(paymentAction, actionForm, callback)
        }
    }

    /**
     * Returns true only when a delegate was found and register did not throw. If register throws,
     * paymentDelegate stays set even though this returns false.
     */
    fun initDelegate() = try {
        paymentDelegate = PaymentChannels.getDelegateByTag(channel)
        paymentDelegate?.register(host)
        paymentDelegate != null
    } catch (t: Throwable) {
        false
    }


    private val delegate: PaymentChannelDelegate
        get() {
            // While no delegate is bound, every access retries the lookup. If it is still null,
            // the access throws PaymentSdkUnSupportException.
            if (paymentDelegate == null) initDelegate()
            return paymentDelegate ?: throw PaymentSdkUnSupportException(
                ViewUtils.getString(R.string.general_the_payment_method_not_available)
            )
        }

    fun queueActionForm(actionForm: ActionForm) {
        pendingForms[actionForm.id] = actionForm
    }

    fun flushPending() {
        clearPendingForms()
        try {
            // If no delegate was bound yet, this access can look one up and register it just to
            // unregister it. Any failure is ignored.
            delegate.unregister(host.getLinkId())
        } catch (ignored: Throwable) {
        }

    }

    fun performAction(
        action: PaymentAction,
        data: ActionArgs,
        threeDs: Bundle?,
        callback: (PaymentResult) -> Unit
    ) {
        // A missing delegate throws out of this method. Unlike submit, nothing here turns the
        // error into a Failure.
        val actionDelegate = delegate
        return actionDelegate.handleAction(host.getLinkId(), action, data, threeDs, callback)
    }


    companion object {

        fun buildResult(
            channel: String? = null,
            message: String? = null,
            throwable: Throwable = PaymentSdkInitException(),
            details: String? = null,
            orDefault: PaymentChannel = PaymentChannel.NoneChannel
        ): PaymentResult {
            // A null or unknown channel name falls back to orDefault. throwable defaults to a new
            // PaymentSdkInitException on each call.
            val paymentChannel = PaymentChannels.findChannel(channel) ?: orDefault
            return PaymentResult.Failure(paymentChannel, throwable, message, details)
        }

    }

}
