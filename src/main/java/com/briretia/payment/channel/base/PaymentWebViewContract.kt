/*
 * Launches PaymentWebViewActivity with the input bundle as extras and maps the activity's result
 * code to a PaymentResult. createIntent records the channel read from the bundle so that
 * parseResult can tag the result with it. parseResult therefore relies on createIntent having run
 * on the same instance first; otherwise results carry NoneChannel.
 */
package com.briretia.payment.channel.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.briretia.payment.channel.PaymentChannel
import com.briretia.payment.channel.exception.PaymentUnknownReasonException
import paymentbase.WebViewArgs
import payment.request.PaymentResult

internal class PaymentWebViewContract : ActivityResultContract<Bundle, PaymentResult>() {

    private var channel: PaymentChannel = PaymentChannel.NoneChannel

    override fun createIntent(context: Context, input: Bundle): Intent {
        channel = WebViewArgs.argsOf(input)
        return Intent(context, PaymentWebViewActivity::class.java).apply {
            putExtras(input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PaymentResult =
        when (resultCode) {
            Activity.RESULT_OK -> PaymentResult.Loaded(channel, intent?.extras)
            // RESULT_CANCELED and every other non-OK code yield the same Failure. A missing intent
            // or "reason" extra ends up as the message "unknown reason".
            Activity.RESULT_CANCELED -> PaymentResult.Failure(
                channel,
                PaymentUnknownReasonException(intent?.getStringExtra("reason"))
            )
            else -> PaymentResult.Failure(
                channel,
                PaymentUnknownReasonException(intent?.getStringExtra("reason"))
            )
        }
}
