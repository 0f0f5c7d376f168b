/*
 * Wraps two voucher endpoints as cold flows. Each flow gets the ApiService from the injected
 * factory only when it is collected, then emits the single call result.
 */
package com.briretia.paylater.moudle.stylewebview.vocher

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.VoucherPartyUsedReq
import kotlinx.coroutines.flow.flow

class VoucherPartyRepo(private val apiFactory: ApiFactory) {

    /**
     * Nothing is sent until the caller collects the returned flow, and every collection sends the
     * request again.
     */
    fun postVoucherUsed(voucherPartyUsed: VoucherPartyUsedReq) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.markVoucherPartyUsed(voucherPartyUsed))
    }

    fun voucherDetail(transactionId: String) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.getVoucherDetail(transactionId))
    }
}
