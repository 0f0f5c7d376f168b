/*
 * Flutter repayment screen that initializes its injected intent helper on creation. It tells the
 * Flutter engine the app has resumed on each onStart that follows a first onResume.
 */
package com.briretia.paylater.moudle.payment.confirm

import android.os.Bundle
import payment.PaymentIntentHelper
import javax.inject.Inject
import timber.log.Timber

class FlutterRePaymentActivity : FlutterRePaymentBaseActivity() {

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper
    private var isFirstResume = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentIntentHelper.initialize()
        Timber.d("methodCallHandler--$localClassName")
    }

    override fun onResume() {
        super.onResume()
        // onStart runs before onResume, so the first onStart still sees true and skips the notice.
        // Only a later restart, for example after returning from another screen, reaches
        // appIsResumed.
        isFirstResume = false
    }

    override fun onStart() {
        super.onStart()
        // Only notify Flutter when coming back to an already shown screen
        if (!isFirstResume) {
            flutterEngine?.lifecycleChannel?.appIsResumed()
        }
    }
}
