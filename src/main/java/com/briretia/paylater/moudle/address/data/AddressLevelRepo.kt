/*
 * Wraps the area lookup in a cold flow. Each collection gets the service from ApiFactory and emits
 * one getUserArea response for the given, possibly null, levels.
 */
package com.briretia.paylater.moudle.address.data

import com.briretia.commonbiz.network.ApiService
import kotlinx.coroutines.flow.flow
import app.network2.ApiFactory

class AddressLevelRepo(
    private val apiFactory: ApiFactory,
) {
    fun fetchAddressLevels(
        level1: String?,
        level2: String?,
        level3: String?,
    ) = flow {
        val api = apiFactory.getService(ApiService::class.java)
        emit(api.getUserArea(level1, level2, level3))
    }
}
