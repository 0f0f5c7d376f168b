/*
 * Wraps NDID submission in a cold Flow: nothing runs until the flow is collected, and each
 * collection fetches ApiService from the ApiFactory and emits the single submitNdid response for
 * the given request.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.NDIDSubmitReq
import kotlinx.coroutines.flow.flow

class NDIDCreditApplicationRepo(
    private val apiFactory: ApiFactory,
) {

    private fun createApiService() = apiFactory.getService(ApiService::class.java)

    fun submit(applicationInfo: NDIDSubmitReq) = flow {
        emit(createApiService().submitNdid(applicationInfo))
    }
}
