package payment.request

import com.briretia.payment.channel.PaymentChannel

/**
 * Every result keeps the channel it came from, whatever the subclass.
 */
sealed class PaymentResult(
    val channel: PaymentChannel
) {
    class Success(
        channel: PaymentChannel,
        val data: String? = null
    ) : PaymentResult(channel)

    /**
     * throwable is required, while message and details default to null.
     */
    class Failure(
        channel: PaymentChannel,
        val throwable: Throwable,
        val message: String? = null,
        val details: String? = null
    ) : PaymentResult(channel)

    /**
     * The user left the channel's step; data may name the reason (used as the error code).
     */
    class Cancelled(
        channel: PaymentChannel,
        val data: String? = null
    ) : PaymentResult(channel)

    /**
     * Result carrying channel-specific content loaded by the channel.
     */
    class Loaded(
        channel: PaymentChannel,
        val value: Any?
    ) : PaymentResult(channel)
}
