package com.briretia.paylater.moudle.paymentService

import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.network.data.ApiResponse

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal suspend fun FlowCollector<ApiResponse<PaymentMethodsResp>>.emitMappedSwitchResult(
    result: ApiResponse<out Any?>
) {
    // The Success cast is unchecked because of erasure; Error is rebuilt field by field so it fits
    // the target type.
    when (result) {
        is ApiResponse.Success -> emit(result as ApiResponse<PaymentMethodsResp>)
        is ApiResponse.Error -> emit(
            ApiResponse.Error(
                result.code,
                result.message,
                result.appCode,
                result.httpCode,
                result.traceId
            )
        )
    }
}
