/*
 * Adapts the Stripe Android SDK to the payment channel delegate interface. init stores the Stripe
 * configuration. GetPaymentToken turns CardDetails into a PaymentMethod whose id is returned as
 * Loaded. StartPayment and ThreeDs hand a TextContent string to a PaymentLauncher for the next
 * action of a payment intent or a setup intent. Launchers live in a shared registry: register adds
 * a LauncherBox per host whose factory builds a launcher for an id and lifecycle owner, and
 * unregister removes entries by id. init must run first, since the token path and register both
 * read PaymentConfiguration.
 */
package com.briretia.sdk.stripe

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.payment.channel.PaymentChannel
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.LauncherBox
import com.briretia.payment.channel.module.PaymentAction
import com.briretia.payment.channel.module.PaymentChannelDelegate
import com.briretia.payment.channel.module.checkLifecycleLauncher
import com.briretia.payment.channel.module.putLauncherBox
import com.briretia.payment.channel.module.removeLauncherBox
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import payment.config.ExpiryParser
import payment.config.PaymentChannels
import payment.config.PaymentHost
import payment.config.PaymentSdk
import payment.request.ActionArgs
import payment.request.CardDetails
import payment.request.PaymentResult
import payment.request.TextContent
import payment.stripe.StripeListener

@Route(path = "/path_payment_stripe/sdk/stripe")
class StripeImpl : PaymentChannelDelegate {
    /**
     * Shared with every StripeListener, which receives it along with the request id.
     */
    private val launchers = LauncherBox.newRegistry()
    /**
     * Looked up again on each access, falling back to a fresh PaymentChannel.Stripe when
     * PaymentChannels has none.
     */
    val channel: PaymentChannel
        get() = PaymentChannels.findChannel(PaymentChannel.Stripe::class.java) ?: PaymentChannel.Stripe()

    /**
     * Only card number, CVC, expiry and cardholder name go into the params. ExpiryParser.right
     * turns the expiry strings into numbers, and no metadata is attached.
     */
    private fun createPaymentMethodParams(data: CardDetails): PaymentMethodCreateParams {
        val card = PaymentMethodCreateParams.Card
            .Builder()
            .setNumber(data.cardNumber)
            .setCvc(data.cvv)
            .setExpiryMonth(ExpiryParser.right(data.expiryMonth))
            .setExpiryYear(ExpiryParser.right(data.expiryYear))
            .build()
        val billingDetails = PaymentMethod.BillingDetails().toBuilder()
            .setName(data.cardholderName)
            .build()
        return PaymentMethodCreateParams.create(card, billingDetails, null)
    }

    /**
     * Two branches are needed because PaymentLauncher.create has separate overloads for an
     * activity and a fragment. Any other LifecycleOwner yields null. Each listener is given the
     * request id, the channel and the registry.
     */
    private fun createLauncher(
        configuration: PaymentConfiguration,
        impl: StripeImpl,
        id: String,
        owner: LifecycleOwner
    ): PaymentLauncher? {
        return when (owner) {
            is ComponentActivity -> PaymentLauncher.create(
                owner,
                configuration.publishableKey,
                configuration.stripeAccountId,
                StripeListener(id, impl.channel, impl.launchers)
            )
            is Fragment -> PaymentLauncher.create(
                owner,
                configuration.publishableKey,
                configuration.stripeAccountId,
                StripeListener(id, impl.channel, impl.launchers)
            )
            else -> {
                null
            }
        }
    }

    /**
     * A new Stripe client is built per call from the stored publishable key. The result arrives
     * later through PaymentMethodCallback, not from this method.
     */
    private fun createPaymentToken(data: ActionArgs, callback: (PaymentResult) -> Unit) {
        when (data) {
            is CardDetails -> {
                Stripe(PaymentSdk.application, PaymentConfiguration.getInstance(PaymentSdk.application).publishableKey)
                    .createPaymentMethod(createPaymentMethodParams(data), callback = PaymentMethodCallback(callback, this))
            }
            else -> {
                callback(
                    PaymentResult.Failure(
                        channel,
                        PaymentArgsNotMatchException("stripe handle action error, args not match!")
                    )
                )
            }
        }
    }

    /**
     * Unlike the token path, the matching branch never calls callback itself. It passes the
     * registry, id and callback to checkLifecycleLauncher, and the block's argument is cast to
     * PaymentLauncher, so a value of another type leaves confirmPayment with null.
     */
    private fun startPayment(id: String, data: ActionArgs, callback: (PaymentResult) -> Unit) {
        when (data) {
            is TextContent -> {
                checkLifecycleLauncher(launchers, id, channel, callback) {
                    confirmPayment(data, it as? PaymentLauncher)
                }
            }
            else -> {
                callback(
                    PaymentResult.Failure(
                        channel,
                        PaymentArgsNotMatchException("stripe handle action error, args not match!")
                    )
                )
            }
        }
    }

    private fun confirmPayment(
        data: TextContent,
        launcher: PaymentLauncher?
    ) {
        // content is used as the payment intent client secret; a null launcher makes this do
        // nothing.
        launcher?.handleNextActionForPaymentIntent(data.content)
    }

    /**
     * Same flow as startPayment, but the launcher handles a setup intent.
     */
    private fun handleThreeDs(id: String, data: ActionArgs, callback: (PaymentResult) -> Unit) {
        when (data) {
            is TextContent -> {
                checkLifecycleLauncher(launchers, id, channel, callback) {
                    handleNextAction(data, it as? PaymentLauncher)
                }
            }
            else -> {
                callback(
                    PaymentResult.Failure(
                        channel,
                        PaymentArgsNotMatchException("stripe handle action error, args not match!")
                    )
                )
            }
        }
    }

    private fun handleNextAction(
        data: TextContent,
        launcher: PaymentLauncher?
    ) {
        launcher?.handleNextActionForSetupIntent(data.content)
    }

    /**
     * Any action other than these three fails at once with a PaymentActionInstallException naming
     * the action.
     */
    override fun handleAction(id: String, action: PaymentAction, data: ActionArgs, bundle: Bundle?, callback: (PaymentResult) -> Unit) {
        when (action) {
            PaymentAction.GetPaymentToken -> {
                createPaymentToken(data, callback)
            }
            PaymentAction.StartPayment -> {
                startPayment(id, data, callback)
            }
            PaymentAction.ThreeDs -> {
                handleThreeDs(id, data, callback)
            }
            else -> {
                callback(
                    PaymentResult.Failure(
                        channel,
                        PaymentActionInstallException("stripe cannot handle action[${action.name}]!!")
                    )
                )
            }
        }
    }

    override fun unregister(id: String) {
        removeLauncherBox(launchers, id)
    }

    /**
     * The configuration is read once here and captured by the factory, which runs later for each
     * id and owner.
     */
    override fun register(host: PaymentHost) {
        val configuration = PaymentConfiguration.getInstance(PaymentSdk.application.applicationContext)
        val box = LauncherBox(host) { id, owner ->
            createLauncher(
                configuration,
                this,
                id,
                owner
            )
        }
        putLauncherBox(launchers, box)
    }

    override fun init(context: Context?) {
        // register and createPaymentToken read the configuration set here, so this must run before
        // them.
        PaymentConfiguration.init(PaymentSdk.application, PaymentSdk.getParam("key.stripe.secret"))
    }

    /**
     * Success reports the new PaymentMethod id as Loaded. Errors become a Failure carrying the
     * exception, with its message as details.
     */
    private class PaymentMethodCallback(
        private val callback: (PaymentResult) -> Unit,
        private val impl: StripeImpl
    ) :
        ApiResultCallback<PaymentMethod> {
        override fun onSuccess(result: PaymentMethod) {
            callback(PaymentResult.Loaded(impl.channel, result.id))
        }

        override fun onError(e: Exception) {
            callback(PaymentResult.Failure(impl.channel, e, details = e.message))
        }
    }
}
