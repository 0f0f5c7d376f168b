package com.briretia.commonbiz.cache

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import kotlinx.coroutines.flow.flow

/**
 * Fetches the backend's global config for GlobalConfigUtil.
 */
class ConfigRepo(private val apiFactory: ApiFactory) {

    /**
     * Cold: each collection sends a fresh request.
     */
    fun globalConfigFlow() = flow {
        emit(apiFactory.getService(ApiService::class.java).getGlobalConfig())
    }
}
