/*
 * Queries the payment switch for a scenario and emits the response into the given collector
 * unchanged.
 */
package com.briretia.paylater.moudle.paymentService

import api.PaymentApi
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.network.data.ApiResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PaymentServiceRepo.emitPaymentSwitchResult(
    action: FlowCollector<ApiResponse<PaymentMethodsResp>>,
    scenario: String
) {
    // A new PaymentApi is created from the repository's serviceFactory on every call.
    val paymentApi = serviceFactory.create(PaymentApi::class.java)
    action.emit(paymentApi.queryPaymentSwitch(scenario = scenario))
}
