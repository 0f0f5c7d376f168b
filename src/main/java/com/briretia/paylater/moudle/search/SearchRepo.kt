/*
 * Exposes the search network calls as cold Flows. Each one emits a single response, and no request
 * runs until its Flow is collected.
 */
package com.briretia.paylater.moudle.search

import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.HotSearch
import com.briretia.core.network.data.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow
import app.network2.ApiFactory

class SearchRepo(private val apiFactory: ApiFactory) {

    fun searchApi(): ApiService = apiFactory.getService(ApiService::class.java)

    /**
     * The bound reference gets the service when this method is called, but getHotWords runs only
     * when the Flow is collected.
     */
    fun fetchHotSearch(): Flow<ApiResponse<HotSearch?>> =
        apiFactory.getService(ApiService::class.java)::getHotWords.asFlow()

    fun getSearchResult(query: String, searchLocation: String) = flow {
        emit(searchApi().searchMerchantBrands(query, searchLocation))
    }

    fun getSearchSuggestions(keyword: String) = flow {
        emit(searchApi().getKeywordSuggestions(keyword))
    }
}
