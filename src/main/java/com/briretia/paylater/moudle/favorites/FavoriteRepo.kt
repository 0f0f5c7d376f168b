/*
 * Wraps the favorite merchant brand API calls in cold flows. Each request runs only when its flow
 * is collected, and it emits one response.
 */
package com.briretia.paylater.moudle.favorites

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.FavoriteMerchantBrandReq
import kotlinx.coroutines.flow.flow

class FavoriteRepo(private val apiFactory: ApiFactory) {

    /**
     * Resolved from the factory on every access, not cached.
     */
    val api: ApiService
        get() = apiFactory.getService(ApiService::class.java)

    fun fetchFavoriteList() = flow {
        emit(api.getFavoriteMerchantBrands())
    }

    fun getFavoriteResult(MerchantBrand: FavoriteMerchantBrandReq) = flow {
        emit(api.favoriteMerchantBrand(MerchantBrand))
    }
}
