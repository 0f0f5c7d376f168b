/*
 * Maps Stripe's launcher result onto this module's PaymentResult for the same channel: Completed
 * becomes Success, Canceled becomes Cancelled with no data, and Failed becomes Failure carrying
 * Stripe's throwable and that throwable's message.
 */
package payment.stripe

import com.briretia.payment.channel.PaymentChannel
import com.briretia.payment.channel.module.LauncherBox
import com.briretia.payment.channel.module.getLauncherBox
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import java.lang.ref.SoftReference
import payment.request.PaymentResult
import com.stripe.android.payments.paymentlauncher.PaymentResult as StripeResult

/**
 * Hands a Stripe launcher result to the callback of the LauncherBox registered under [id].
 */
class StripeListener(
    private val id: String,
    private val channel: PaymentChannel,
    private val launchers: MutableMap<String, SoftReference<LauncherBox>>
) : PaymentLauncher.PaymentResultCallback {

    override fun onPaymentResult(paymentResult: StripeResult) {
        // The when covers Stripe's three result kinds, so it needs no else branch.
        val result = when (paymentResult) {
            is StripeResult.Completed -> PaymentResult.Success(channel)
            is StripeResult.Canceled -> PaymentResult.Cancelled(channel)
            is StripeResult.Failed -> PaymentResult.Failure(channel, paymentResult.throwable, paymentResult.throwable.message)
        }
        // When the lookup gives no box, or the box has no callback, the result is dropped.
        getLauncherBox(launchers, id)?.callback?.invoke(result)
    }
}
