package com.briretia.paylater.moudle.paymentService

import androidx.fragment.app.FragmentActivity
import app.action.link.ActionFragment
import app.payment.action.PaymentBindingHost
import com.briretia.commonbiz.network.ActionForm
import com.briretia.commonbiz.network.ConfirmOrderRequest

/**
 * Payment actions that need a FragmentActivity host; responses are nullable, so callers must
 * handle a missing ConfirmOrderResponse.
 */
interface IPaymentPayService : PaymentService {

    /**
     * Suspending call; callers must run it inside a coroutine and handle a null result.
     */
    suspend fun confirmOrder(
        activity: FragmentActivity,
        confirmOrderRequest: ConfirmOrderRequest,
        paymentStatusListener: PaymentStatusListener
    )

    fun submitActionForm(
        activity: FragmentActivity,
        paymentActionForm: ActionForm,
        extrasProvider: (String) -> Map<String, Any?>,
        onSuccess: (ActionForm) -> Unit,
        onFailure: (String, String?) -> Unit,
    )

    fun openPaymentPage(
        activity: FragmentActivity,
        url: String?
    )

    fun checkPaymentStatus(
        activity: FragmentActivity,
        onResult: ((Map<String, Any?>) -> Unit)?,
        dataProvider: () -> Map<String, Any?>,
    )

    /**
     * Ties [activity] to the service's action forms; with a null host the activity is let go (it
     * is going away): its pending action forms are dropped.
     */
    fun bind(activity: FragmentActivity, host: PaymentBindingHost?) {
        if (host == null) ActionFragment.cancelAction(activity)
    }
}
