package app.paymentdialog

import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.analytics.ETLocation
import com.briretia.paylater.utils.paymentMethod.PaymentMethodDialogType

/**
 * What the payment-method dialog shows: its mode (select or confirm a method), the methods and the
 * page it is tracked under.
 */
class PaymentMethodDialogBuilder(val type: PaymentMethodDialogType) {

    private var eventLocation: ETLocation? = null
    private var methods: PaymentMethodsResp? = null

    val location: ETLocation? get() = eventLocation
    val paymentMethods: PaymentMethodsResp? get() = methods

    fun setLocation(location: ETLocation?) = apply { eventLocation = location }

    fun setPaymentMethods(paymentMethods: PaymentMethodsResp?) = apply { methods = paymentMethods }
}
