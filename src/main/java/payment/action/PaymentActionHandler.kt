/*
 * Base for per-channel payment handlers, plus a factory that picks the handler class from a
 * channel key. Callers go through handle(), which stores the action form and the callback's intent
 * before calling the subclass's execute(). Subclasses then read those values through buildExtras()
 * when they pass a request to the channel handler. The binding host supplies both the channel
 * config bundle and the bound card data.
 */
package payment.action

import android.os.Bundle
import androidx.core.os.bundleOf
import app.action.link.ActionCallback
import app.payment.action.PaymentBindingHost
import app.payment.action.PaymentChannelHandler
import com.briretia.commonbiz.network.ActionForm
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.PaymentAction
import com.briretia.payment.v1.link.PaymentSdkUnSupportException
import com.briretia.payment.v1.link.form.CardData

/**
 * bindingHost defaults to actionFormHandler.config, read once at construction.
 */
abstract class PaymentActionHandler(
    private val channel: String,
    protected val actionFormHandler: PaymentChannelHandler,
    private val bindingHost: PaymentBindingHost? = actionFormHandler.config,
) {

    /**
     * Set by handle() on each call and read by buildExtras(); calling execute() directly leaves
     * the previous or null values in place.
     */
    private var actionForm: ActionForm? = null
    private var intent: String? = null

    protected open fun loadConfig(configChannel: String): Bundle? {
        return bindingHost?.buildChannelExtras(configChannel, intent)
    }

    protected fun getCardData(): CardData? {
        return bindingHost?.cardData
    }

    /**
     * Channel config is put first and then the form and intent, so those two keys overwrite any
     * config entries with the same names.
     */
    protected fun buildExtras(): Bundle {
        return bundleOf().apply {
            // loadConfig reads intent, so handle() must have set it before this runs.
            loadConfig(channel)?.let {
                putAll(it)
            }
            actionForm?.let {
                putSerializable("Extra_Action_Form", it)
            }
            if (!intent.isNullOrEmpty()) {
                putString("intent", intent!!)
            }
        }
    }

    @Throws(
        PaymentActionInstallException::class,
        PaymentArgsNotMatchException::class,
        PaymentSdkUnSupportException::class
    )
    abstract fun execute(action: PaymentAction, actionForm: ActionForm, callback: ActionCallback)

    @Throws(
        PaymentActionInstallException::class,
        PaymentArgsNotMatchException::class,
        PaymentSdkUnSupportException::class
    )
    fun handle(action: PaymentAction, actionForm: ActionForm, callback: ActionCallback) {
        this.actionForm = actionForm
        // Any exception while reading extras, or a value that is not a String, leaves intent null
        // instead of failing.
        this.intent = kotlin.runCatching { callback.extras()?.get("intent") as? String }.getOrNull()
        this.execute(action, actionForm, callback)
    }

    companion object {
        /**
         * Keys are matched exactly, so case matters; a null or unknown channel gives null, and
         * several keys share one handler class.
         */
        fun createHandler(actionFormHandler: PaymentChannelHandler, channel: String?): PaymentActionHandler? {
            if (channel == null) {
                return null
            }
            return when (channel) {
                "STRIPE" -> { StripeHandler(channel, actionFormHandler) }
                "XENDIT" -> { EWalletPaymentActionHandler(channel, actionFormHandler) }
                "PC", "DYNAMIC_QR" -> {
                    NoneActionHandler(channel, actionFormHandler)
                }
                "CCPP" -> { CcppPaymentActionHandler(channel, actionFormHandler) }
                "EDDA" -> { EddaRedirectHandler(channel, actionFormHandler) }
                "RAZER" -> { FpxHandler(channel, actionFormHandler) }
                "SAVINGS_CUSTOMER", "SAVINGS_ACCOUNT" -> { SavingsCustomerHandler(channel, actionFormHandler) }
                "LongBridge" -> { SavingsRedirectHandler(channel, actionFormHandler) }
                "FASS_PAY" -> {
                    FassPayHandler(channel, actionFormHandler)
                }
                else -> { null }
            }
        }
    }
}
