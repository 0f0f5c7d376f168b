/*
 * Wraps two payment SDK API calls as cold flows that each emit exactly one value. Each flow
 * creates its PaymentSdkApi from the ApiFactory only when collected, so no request is sent until a
 * collector starts. The token call turns the untyped map body into a GBPayTokenResponse.
 */
package com.briretia.payment.v1.sdk

import api.PaymentSdkApi
import com.briretia.commonbiz.network.BindBankAccountReq
import com.briretia.commonbiz.network.BindBankAccountResp
import app.network2.ApiFactory
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.utils.fromJson
import com.briretia.core.utils.toJson
import com.briretia.thirdparty.network.GBPayRequestData
import com.briretia.thirdparty.network.GBPayTokenResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SdkImplRepo(private val apiFactory: ApiFactory) {
    fun bindBankAccount(
        bindBankAccountReq: BindBankAccountReq
    ): Flow<ApiResponse<BindBankAccountResp>> = flow {
        val api = apiFactory.create(PaymentSdkApi::class.java)
        emit(api.bindBankAccount(bindBankAccountReq))
    }

    fun fetchGBPayToken(
        url: String,
        cardInfo: GBPayRequestData,
        header: Map<String, String>
    ): Flow<GBPayTokenResponse?> = flow {
        val api = apiFactory.create(PaymentSdkApi::class.java)
        val res = api.fetchGBPayToken(url, cardInfo, header)
        // The body map is re-serialized and parsed into the typed response
        val tokenStr = (res.body() as HashMap<*, *>?)?.toJson()
        // A null body, or one that is not a map, emits null instead of failing the flow.
        emit(tokenStr?.fromJson(GBPayTokenResponse::class.java))
    }
}
