package app.payment.action

import com.briretia.payment.channel.PaymentChannel
import payment.config.PaymentChannels

/**
 * The payment channel whose action form is being handled: PaymentChannelHandler selects it when it
 * dispatches a form, and the bind screens compare a result's channel with it.
 */
object PaymentChannelProvider {
    @Volatile
    private var current: PaymentChannel = PaymentChannel.NoneChannel

    /** The channel of the form dispatched last; NoneChannel before any. */
    fun currentChannel(): PaymentChannel = current

    /** Makes the registered channel named [tag] the current one (NoneChannel if none has that name). */
    fun select(tag: String?) {
        current = PaymentChannels.findChannel(tag) ?: PaymentChannel.NoneChannel
    }

    /** The registered channel of each kind the web-auth pages tell apart (a fresh one when none is registered). */
    fun savings(): PaymentChannel = PaymentChannels.findChannel("SAVINGS_CUSTOMER") ?: PaymentChannel.Custom("SAVINGS_CUSTOMER", "SAVINGS_CUSTOMER")

    fun fassPay(): PaymentChannel = PaymentChannels.findChannel("FASS_PAY") ?: PaymentChannel.Custom("CREDIT_CARD", "FASS_PAY")

    fun eWallet(): PaymentChannel = PaymentChannels.findChannel(PaymentChannel.E_Wallet::class.java) ?: PaymentChannel.E_Wallet("EWALLET_PAY")

    fun onlineBanking(): PaymentChannel = PaymentChannels.findChannel(PaymentChannel.Fpx::class.java) ?: PaymentChannel.Fpx("ONLINE_BANKING")
}
