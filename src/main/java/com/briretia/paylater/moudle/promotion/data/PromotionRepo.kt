/*
 * Holds the ApiFactory that its two paged voucher queries and the promotion extension flows use to
 * get ApiService.
 */
package com.briretia.paylater.moudle.promotion.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import kotlinx.coroutines.flow.flow

class PromotionRepo(val apiFactory: ApiFactory) {
    /**
     * offset and limit pass through unchecked.
     */
    fun voucherHistory(
        offset: Int,
        limit: Int
    ) = flow {
        emit(apiFactory.getService(ApiService::class.java).getVoucherHistory(offset, limit))
    }

    fun voucherList(
        offset: Int,
        limit: Int
    ) = flow {
        emit(apiFactory.getService(ApiService::class.java).getVoucherList(offset, limit))
    }
}
