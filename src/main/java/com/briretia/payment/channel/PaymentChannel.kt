/*
 * Describes a payment option as a method type, a provider channel and the router path of the
 * fragment that handles it. The set of kinds is sealed and Serializable, so a channel can be put
 * into a Bundle or an Intent extra. Ccpp and Stripe have their own paths and default to USER_CARD.
 * Every other kind uses the default path.
 */
package com.briretia.payment.channel

import java.io.Serializable

sealed class PaymentChannel(
    val methodType: String,
    val channel: String,
    internal val path: String, // fragment router path
) : Serializable {

    /**
     * A singleton that uses None for both method type and channel, plus the default path.
     */
    object NoneChannel : PaymentChannel("None", "None", "/path_payment_default/sdk/default")

    class Custom(
        methodType: String,
        channel: String,
    ) : PaymentChannel(methodType, channel, "/path_payment_default/sdk/default")

    // method type == USER_CARD
    class Ccpp(
        methodType: String = "USER_CARD",
        channel: String = "Ccpp",
    ) : PaymentChannel(methodType, channel, "/path_payment_ccpp/sdk/ccpp") {
        /**
         * Equal to the path this class passes to its constructor, so the route can be read without
         * an instance.
         */
        companion object {
            const val ROUTER_PATH = "/path_payment_ccpp/sdk/ccpp"
        }
    }

    // method type == USER_CARD
    class Stripe(
        methodType: String = "USER_CARD",
        channel: String = "Stripe",
    ) : PaymentChannel(methodType, channel, "/path_payment_stripe/sdk/stripe") {
        companion object {
            const val ROUTER_PATH = "/path_payment_stripe/sdk/stripe"
        }
    }

    class Edda(
        methodType: String,
        channel: String = "Edda",
    ) : PaymentChannel(methodType, channel, "/path_payment_default/sdk/default")

    class E_Wallet(
        methodType: String,
        channel: String = "XENDIT",
    ) : PaymentChannel(methodType, channel, "/path_payment_default/sdk/default")

    class Fpx(
        methodType: String,
        channel: String = "RAZER",
    ) : PaymentChannel(methodType, channel, "/path_payment_default/sdk/default")

    /**
     * Compares all three fields rather than identity, so two separately built Custom("A", "B")
     * instances count as the same.
     */
    fun isSame(channel: PaymentChannel): Boolean {
        return (this.methodType == channel.methodType) && (this.channel == channel.channel) && (this.path == channel.path)
    }
}
