package com.briretia.paylater.moudle.payment.result.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import kotlinx.coroutines.flow.flow

/**
 * The merchant brands the payment result page recommends for an order: a cold flow with one
 * response.
 */
class PaymentRecommendationRepo(private val apiFactory: ApiFactory) {

    fun getPaymentPageRecommendations(orderId: String, type: String) = flow {
        emit(apiFactory.getService(ApiService::class.java).getPaymentPageRecommendations(orderId, type))
    }
}
