/*
 * Wraps merchant-related ApiService calls in cold Kotlin flows that each emit one response. Every
 * method fetches the service from the injected ApiFactory inside its flow block, so nothing is
 * requested until a caller collects, and each new collection repeats the request. Errors thrown by
 * a call reach the collector.
 */
package com.briretia.paylater.moudle.merchant.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.ClaimVoucherReq
import kotlinx.coroutines.flow.flow

class MerchantRepo(private val apiFactory: ApiFactory) {

    fun fetchNewMerchantInfo(merchantBrandId: String) =
        flow {
            emit(apiFactory.getService(ApiService::class.java).getMerchantBrandV2(merchantBrandId))
        }

    /**
     * Offset comes before limit here and is passed in that order to getProducts; merchantBrands
     * takes them the other way round.
     */
    fun fetchNewMerchantSkuList(
        merchantBrandId: String?,
        offset: Int,
        limit: Int,
        sortBy: String?,
        order: String?
    ) = flow {
        emit(
            apiFactory.getService(ApiService::class.java)
                .getProducts(merchantBrandId, offset, limit, sortBy, order)
        )
    }

    fun category(id: String) = flow {
        emit(apiFactory.getService(ApiService::class.java).getCategory(id = id))
    }

    fun claimReward(taskId: String) = flow {
        emit(apiFactory.getService(ApiService::class.java).claimTaskReward(taskId))
    }
    fun claimTask(taskId: String) = flow {
        emit(apiFactory.getService(ApiService::class.java).claimTask(taskId))
    }
    fun claimVoucher(campaignId: String) = flow {
        // The claim request always carries the fixed source "MERCHANT_HOMEPAGE", whatever screen
        // calls this.
        emit(apiFactory.getService(ApiService::class.java).claimCampaignReward(campaignId,ClaimVoucherReq("MERCHANT_HOMEPAGE")))
    }

    /**
     * Arguments go to getMerchantBrands positionally as category, limit, offset, so callers must
     * keep that order.
     */
    fun merchantBrands(categoryId: String, limit: Int, offset: Int) = flow {
        emit(apiFactory.getService(ApiService::class.java).getMerchantBrands(categoryId, limit, offset))
    }

    fun fetchVisitHistory() = flow {
        emit(apiFactory.getService(ApiService::class.java).getContentHistories())
    }

    fun fetchOfflineOutlets(merchantId: String) = flow {
        emit(apiFactory.getService(ApiService::class.java).getOfflineOutlets(merchantId))
    }

    fun deleteVisitHistory() = flow {
        emit(apiFactory.getService(ApiService::class.java).deleteContentHistories())
    }

    /**
     * Null latitude or longitude is passed unchanged to getMerchantBrandV3.
     */
    fun fetchMerchantInfoV5(
        merchantBrandId: String,
        latitude: String?,
        longitude: String?
    ) = flow {
        emit(
            apiFactory.getService(ApiService::class.java)
                .getMerchantBrandV3(merchantBrandId, latitude, longitude)
        )
    }

}
