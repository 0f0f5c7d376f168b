/*
 * Abstract base for payment activities that also handle Flutter method-channel calls. It gives
 * subclasses a shared payment-method view model and an atomic flag that starts false. It logs its
 * class name on creation. On destroy, it binds null for itself on the pay service before the base
 * teardown runs.
 */
package com.briretia.paylater.moudle.payment.card

import android.os.Bundle
import androidx.activity.viewModels
import com.briretia.paylater.moudle.paymentMethod.viewModel.ManagePaymentMethodViewModel
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

abstract class BaseFlutterPaymentActivity : BaseCardInjectActivity(), MethodChannel.MethodCallHandler {

    protected val paymentMethodViewModel: ManagePaymentMethodViewModel by viewModels()

    /**
     * Being atomic, a compareAndSet on this flag lets exactly one caller move it from false to
     * true.
     */
    protected val callHandled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("methodCallHandler--$localClassName")
    }

    override fun onDestroy() {
        PaymentServiceRouter.getPaymentPayService().bind(this, null)
        super.onDestroy()
    }
}
