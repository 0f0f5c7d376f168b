/*
 * Exposes home-screen requests as cold flows; on collection each gets an ApiService from the
 * factory, makes one call and emits its result, with errors left to the collector.
 */
package com.briretia.paylater.moudle.main.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import kotlinx.coroutines.flow.flow

class NewHomeRepo(private var apiFactory: ApiFactory) {

    fun fetchCampaigns() = flow {
        emit(apiFactory.getService(ApiService::class.java).fetchCampaigns())
    }

    /**
     * The nullable request id and coordinates are passed through unchanged.
     */
    fun fetchHomePageData(requestId: String?, latitude: String?, longitude: String?) = flow {
        emit(apiFactory.getService(ApiService::class.java).getHomePageData(requestId, latitude, longitude))
    }

    fun fetchHomePageMerchantBrands(limit: Int, offset: Int) = flow {
        emit(apiFactory.getService(ApiService::class.java).getPagesMerchantBrands(limit, offset))
    }
}
