/*
 * Wraps the mark-as-used API call in a cold flow: nothing is sent until a collector starts, and
 * each collection obtains the service and emits one response.
 */
package com.briretia.paylater.moudle.stylewebview.giftCard

import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.MarkGiftCardUsedReq
import kotlinx.coroutines.flow.flow
import app.network2.ApiFactory

class GiftCardsRepo(
    private val apiFactory: ApiFactory,
) {
    fun markAsUsed(id: String) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.markGiftCardUsed(MarkGiftCardUsedReq(id)))
    }
}
