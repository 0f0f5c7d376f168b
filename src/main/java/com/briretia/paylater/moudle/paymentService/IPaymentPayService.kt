package com.briretia.paylater.moudle.paymentService

import androidx.fragment.app.FragmentActivity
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
}
