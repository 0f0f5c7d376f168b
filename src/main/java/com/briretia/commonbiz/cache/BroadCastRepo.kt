/*
 * Wraps the broadcast request for a location in a cold flow that emits the single API response.
 */
package com.briretia.commonbiz.cache

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.BroadcastResp
import com.briretia.core.network.data.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BroadCastRepo(private val apiFactory: ApiFactory) {
    /**
     * The request runs only when collected, once per collection.
     */
    suspend fun fetchBroadcasts(location: String): Flow<ApiResponse<BroadcastResp?>> = flow {
        emit(
            apiFactory.getService(ApiService::class.java)
                .getBroadcasts(location)
        )
    }
}
