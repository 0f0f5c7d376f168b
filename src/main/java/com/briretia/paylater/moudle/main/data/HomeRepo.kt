/*
 * Turns three API requests (campaigns, merchant containers and paged recommendations) into flows
 * that each emit one response when collected.
 */
package com.briretia.paylater.moudle.main.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import kotlinx.coroutines.flow.flow

class HomeRepo(private var apiFactory: ApiFactory) {

    fun fetchCampaigns() = flow {
        val api = apiFactory.getService(ApiService::class.java)
        emit(api.fetchCampaigns())
    }

    fun fetchMerchantContainers() = flow {
        val api = apiFactory.getService(ApiService::class.java)
        // Only this one page key is ever requested here.
        emit(api.getPages("BANNER_ICON_SKU"))
    }

    /**
     * The paging values pass to the service as given, unchecked.
     */
    fun fetchRecommendations(limit: Int, offset: Int) = flow {
        val api = apiFactory.getService(ApiService::class.java)
        emit(api.getMerchantRecommendations(limit, offset))
    }
}
