/*
 * Exposes two API calls as cold flows. Each collection gets the service from the factory and emits
 * one response: authorization with an optional redirect URL, or status for a state.
 */
package com.briretia.paylater.moudle.kyc.myinfo

import com.briretia.commonbiz.network.ApiService
import kotlinx.coroutines.flow.flow
import app.network2.ApiFactory

class MyInfoAuthRepo(private val apiFactory: ApiFactory) : MyInfoRepository {

    private fun getApiService(): ApiService {
        return apiFactory.getService(ApiService::class.java)
    }

    override fun loadMyInfoData(redirectUrl: String?) = flow {
        emit(getApiService().authorizeMyInfo(redirectUrl))
    }
    override fun loadMyInfoStatus(state: String) = flow {
        emit(getApiService().getMyInfoData(state))
    }
}
