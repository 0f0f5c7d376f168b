/*
 * Builds the URL for the offline version-tag list from a fixed host, the current country code and
 * an environment, then exposes the API call as a cold Flow. The environment comes from a value
 * stored under mmkvOfflineEnv in the _debug_info MMKV store. When none is stored, it falls back to
 * staging or release depending on the build type.
 */
package com.briretia.paylater.weboffline

import app.network2.ApiFactory
import app.storage3.MmkvManager
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.OfflineVersion
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OfflineDebugRepo(private val apiFactory: ApiFactory) {

    companion object {
        private const val urlHead = "https://packages.example"
        private const val urlTail = "/api/offline/getVersionTagList?platform=android&region="
        private const val cipher = "WVhSdmJXVXRiMlptYkdsdVpTMTBiMnRsYmc9PQ=="
    }

    fun fetchOfflineVersionList(): Flow<ApiResponse<List<OfflineVersion?>>> {
        // The environment and region are read once, when the Flow is created, not each time it is
        // collected.
        var env = MmkvManager.getInstance().openMmkv("_debug_info").getString("mmkvOfflineEnv", null)
        if (env.isNullOrEmpty()) {
            env = if (AppConfig.isDebug) {
                "staging"
            } else {
                "release"
            }
        }
        val region = BridgeConfig.getInstance().country.getCountryCode()
        val url = urlHead + urlTail + region + "&env=" + env
        // Nothing is requested until the Flow is collected. Each collection makes a new call and
        // emits its single response.
        return flow {
            val apiService = apiFactory.getService(ApiService::class.java)
            val result = apiService.getOfflineVersions(url, cipher)
            emit(result)
        }
    }
}
