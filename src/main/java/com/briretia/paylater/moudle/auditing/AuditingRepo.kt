/*
 * Exposes the credit application status check as a cold Flow, so the request only runs when a
 * collector subscribes, and the one response is then emitted.
 */
package com.briretia.paylater.moudle.auditing

import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.CheckCreditApplicationResult
import app.network2.ApiFactory
import com.briretia.core.network.data.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuditingRepo(private val apiFactory: ApiFactory){

    fun fetchCreditOrderStatus(creditApplicationId: String?, type: String?) : Flow<ApiResponse<CheckCreditApplicationResult>> = flow {
        // Both arguments go to the service as given, including null.
        val service = apiFactory.getService(ApiService::class.java)
        val response = service.checkCreditApplication(creditApplicationId, type)
        emit(response)
    }
}
