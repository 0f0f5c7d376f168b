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
}
