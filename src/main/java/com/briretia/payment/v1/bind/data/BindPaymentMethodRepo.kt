/*
 * Wraps three payment-binding service calls in cold flows that each emit one response, and a call
 * runs only when its flow is collected.
 */
package com.briretia.payment.v1.bind.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.PaymentBindingInitReq
import com.briretia.commonbiz.network.PaymentBindingResultReq
import kotlinx.coroutines.flow.flow

class BindPaymentMethodRepo(private val apiFactory: ApiFactory) {
    /**
     * The service is fetched from the factory again on every collection, and any exception from
     * the call reaches the collector.
     */
    fun getPaymentEntity() = flow {
        val response = apiFactory.getService(ApiService::class.java).getPaymentEntity()
        emit(response)
    }

    fun initPaymentMethodBinding(initReq: PaymentBindingInitReq) = flow {
        val response = apiFactory.getService(ApiService::class.java).initPaymentBinding(initReq)
        emit(response)
    }

    /**
     * Like the two flows above, it emits a single response and then completes.
     */
    fun verifyPaymentBindingResult(req: PaymentBindingResultReq) = flow {
        val response = apiFactory.getService(ApiService::class.java).getPaymentBindingResult(req)
        emit(response)
    }
}
