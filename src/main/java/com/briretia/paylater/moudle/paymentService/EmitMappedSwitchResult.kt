/*
 * Re-emits a payment switch result into a flow typed for PaymentMethodsResp.
 */
package com.briretia.paylater.moudle.paymentService

import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.network.data.ApiErrorResponse
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.data.ApiSuccessResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * Success responses are cast unchecked, so their body is not verified to be a PaymentMethodsResp.
 * Errors are rebuilt under the new type with the same code, message, throwable and extra. Any
 * other subtype emits nothing.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun FlowCollector<ApiResponse<PaymentMethodsResp>>.emitMappedSwitchResult(
    result: ApiResponse<out Any?>
) {
    when (result) {
        is ApiSuccessResponse -> emit(result as ApiResponse<PaymentMethodsResp>)
        is ApiErrorResponse -> emit(
            ApiErrorResponse(
                result.code,
                result.message,
                result.throwable,
                result.extra
            )
        )
    }
}
