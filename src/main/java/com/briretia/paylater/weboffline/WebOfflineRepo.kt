/*
 * Fetches offline web resource information from the backend through the `ApiService` that
 * `apiFactory` provides. Each request carries an `OfflineDiversion` built from an optional key and
 * the current mode statuses. `checkUpdate` is a cold flow that does nothing until collected.
 * `fetchOfflineDiversion` blocks its caller until the call completes. The fallback URL depends on
 * the debug flag and the country locale tag.
 */
package com.briretia.paylater.weboffline

import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.OfflineDiversion
import com.briretia.commonbiz.network.WebResource
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.AppConfig
import com.briretia.offlinepackage.work.OfflineWorkManager
import java.io.IOException
import java.net.SocketException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import app.network2.ApiFactory

class WebOfflineRepo(private val apiFactory: ApiFactory) {

    private fun getLanguageTag(): String = BridgeConfig.getInstance().country.getLocaleTag()

    private fun getEnvironmentName(): String = if (AppConfig.isDebug) "staging" else "production"

    /**
     * Each mode status becomes "key:value", and the entries are joined with ";". For example, two
     * modes give "m1:1;m2:0", and no modes give an empty string.
     */
    private fun buildDiversion(key: String?): OfflineDiversion {
        val modeState = OfflineWorkManager.getModeStatuses(ModeConfig.modes)
        return OfflineDiversion(
            key,
            modeState.map { "${it.key.key}:${it.value}" }.joinToString(";")
        )
    }

    private fun getUpdateHost(): String {
        return if (AppConfig.isDebug) {
            "staging-bucket.example"
        } else {
            "release-bucket.example"
        }
    }

    // Retries up to 3 times with a growing delay, then falls back to the version file.
    fun checkUpdate() = flow<ApiResponse<WebResource?>> {
        emit(apiFactory.getService(ApiService::class.java).postOfflineDiversion(buildDiversion(key = null)))
    }.retryWhen { _, attempt ->
        if (attempt < 3) {
            // `attempt` starts at 0, so the retries wait 5 s, 10 s and 15 s. Any exception
            // triggers a retry, not only network errors.
            delay((attempt + 1) * 5000L)
            true
        } else {
            false
        }
    }.catch {
        // This runs only once the retries are exhausted. An exception thrown by `getWebResource`
        // here reaches the collector.
        emit(
            apiFactory.getService(ApiService::class.java).getWebResource(getVersionUrl())
        )
    }

    @Throws(IOException::class)
    fun fetchOfflineDiversion(key: String?): Map<*, *> {
        // `execute()` blocks the calling thread until the response arrives.
        val response = apiFactory.getService(ApiService::class.java).requestOfflineDiversion(buildDiversion(key)).execute()
        // The map is returned only for a successful response whose `data` is non-null. Every other
        // case ends in the `SocketException`, which is an `IOException` and so matches the
        // `@Throws` declaration.
        if(response.isSuccessful && response.body()?.data as Map<*, *>? != null) {
            return response.body()!!.data as Map<*, *>
        }
        throw SocketException("request offline/diversion error")
    }

    fun getVersionUrl(): String {
        return "https://" + getUpdateHost() + "/Android/" + getEnvironmentName() + "/" + getLanguageTag() + "/version.json"
    }
}
