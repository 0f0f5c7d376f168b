/*
 * Turns single backend calls into cold flows. Each flow, only once collected, gets the service
 * from the injected factory, makes one call and emits its one result; a thrown error reaches the
 * collector. No state is kept between calls.
 */
package com.briretia.paylater.moudle.order.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.SaveAuthCodeReq
import kotlinx.coroutines.flow.flow

class OrderRepo(private val apiFactory: ApiFactory) {

    /**
     * The lookup sits inside the flow body, so every new collection repeats both lookup and
     * request.
     */
    fun getHasTracking(userId: String) = flow {
        val orderService =
            apiFactory.getService(ApiService::class.java)
        emit(orderService.getTrackingStatus(userId))
    }

    fun getUserEmailAuthInfo(userId: String) = flow {
        val orderService =
            apiFactory.getService(ApiService::class.java)
        emit(orderService.getEmailAuthInfo(userId))
    }

    fun orderDetails(orderID: String) = flow {
        val orderService =
            apiFactory.getService(ApiService::class.java)
        emit(orderService.getOrderDetail(orderID))
    }

    /**
     * Code and category travel together in one request body; the user id is passed separately.
     */
    fun saveAuthCode(userId: String, code: String, emailCategory: String) = flow {
        val orderService =
            apiFactory.getService(ApiService::class.java)
        emit(orderService.saveAuthCode(userId, SaveAuthCodeReq(code, emailCategory)))
    }

    fun fetchOrderDetails(orderID: String) = flow {
        val orderService =
            apiFactory.getService(ApiService::class.java)
        emit(orderService.getOrderDetail(orderID))
    }
}
