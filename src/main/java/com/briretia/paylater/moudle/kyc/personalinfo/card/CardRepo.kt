/*
 * Sends the card credit application to the backend as a cold flow. Nothing is requested until the
 * flow is collected, and each collection makes one call and emits its single response.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.card

import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.network.CreditApplicationResult
import app.network2.ApiFactory
import com.briretia.core.network.data.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

open class CardRepo(
    private val apiFactory: ApiFactory
) {

    private val service: ApiService
        get() {
            return apiFactory.getService(ApiService::class.java)
        }

    open fun submit(applicationInfo: ApplicationInfo): Flow<ApiResponse<CreditApplicationResult?>> = flow {
        emit(service.submitCardCreditApplication(applicationInfo))
    }

}
