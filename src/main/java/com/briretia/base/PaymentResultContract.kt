package com.briretia.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.briretia.thirdparty.data.AtomePaymentResult
import payment.PaymentStatus

/**
 * Opens ThirdWebViewActivity with the page arguments (under "EXTRA_BUNDLE") and reads how the page
 * ended: RESULT_OK is a success, anything else (the user left, the page failed) a failure. Results
 * carry the payment method of the latest launch.
 */
class PaymentResultContract : ActivityResultContract<Bundle, AtomePaymentResult>() {

    private var paymentMethod: String? = null

    override fun createIntent(context: Context, input: Bundle): Intent {
        paymentMethod = input.getString("EXTRA_PAYMENT_METHOD")
        return Intent(context, ThirdWebViewActivity::class.java).putExtra("EXTRA_BUNDLE", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): AtomePaymentResult =
        if (resultCode == Activity.RESULT_OK) {
            AtomePaymentResult(paymentMethod, PaymentStatus.State.Success(intent?.getStringExtra("url")))
        } else {
            AtomePaymentResult(paymentMethod, PaymentStatus.State.Failed(message = intent?.getStringExtra("reason")))
        }
}
