package app.paymentdialog

import android.os.Bundle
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

    /** The method kind the list opens on ("ONLINE_BANKING", "EWALLET_PAY"...), as the list reads it. */
    var title: String? = null

    /** The source and scenario the methods were fetched for. */
    var source: String? = null
    var scenario: String? = null

    /** A scheme (bank or wallet) already chosen for [title]'s method. */
    var paymentMethodSchemes: java.io.Serializable? = null

    /** Extras handed on to the add-method pages the list opens. */
    var arguments: Bundle? = null
}
