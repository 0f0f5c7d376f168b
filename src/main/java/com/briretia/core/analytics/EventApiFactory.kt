/*
 * Builds and caches event-tracking API instances on one shared client builder. The builder starts
 * on the app-config tracking host. Each createApi call refreshes the host settings through the
 * Hilt entry point. When the effective host changes, it rebuilds the NetworkClient and drops every
 * cached API, so no instance keeps the old base URL.
 */
package com.briretia.core.analytics

import android.app.Application
import app.network2.ApiConfig
import app.network2.CookiePersistor
import app.network2.HeaderInterceptor
import app.network2.NetworkClient
import com.briretia.core.utils.AppConfig
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import config.ConfigAppComponent
import dagger.hilt.android.EntryPointAccessors
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.protobuf.ProtoConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

internal class EventApiFactory(private val application: Application) {

    /**
     * Keyed by API interface class and cleared whenever the client is rebuilt.
     */
    private val apiCache = HashMap<Class<*>, Any>()
    /**
     * Lazy, so the Hilt entry point is resolved on the first createApi call rather than during
     * construction.
     */
    private val settingsLazy = lazy {
        createSettings(application)
    }

    private val clientBuilder: ApiConfig.Builder = ApiConfig.Builder()
        .baseUrl(getBaseUrl())
        .cachePath(application.cacheDir.path + "http")
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(ProtoConverterFactory.create())
        .cookieJar(
            PersistentCookieJar(
                SetCookieCache(),
                CookiePersistor()
            )
        )
        .addInterceptor(HeaderInterceptor(application))

    private var apiFactory: NetworkClient

    private var baseUrl = ""

    init {
        Timber.tag("okHttp").i("EventApiFactory init")
        // Runs before the first build, so the debug logging interceptor is in this client and,
        // since the builder is reused, in every rebuilt one.
        initLoggingInterceptor(clientBuilder)
        baseUrl = getBaseUrl()
        apiFactory = NetworkClient(application, clientBuilder.build())
    }

    private fun initLoggingInterceptor(clientBuilder: ApiConfig.Builder) {
        if (AppConfig.isDebug) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level =
                HttpLoggingInterceptor.Level.BODY
            clientBuilder.addInterceptor(interceptor)
        }
    }

    private fun getBaseUrl(): String {
        return AppConfig.eventTrackingHostName
    }

    private fun getSettings() = settingsLazy.value

    fun createApi(apiImpl: Class<*>): Any {
        getSettings().hostConfig().fetchConfig()
        val addrUrl = getSettings().hostConfig().eventHostName()
        // A non-empty configured host that differs from the current one wins. An empty one reverts
        // to the default host if another host was active. An unchanged host keeps both the client
        // and the cache.
        if (!addrUrl.isNullOrEmpty() && addrUrl != baseUrl) {
            clientBuilder.baseUrl(addrUrl)
            apiFactory = NetworkClient(application, clientBuilder.build())
            apiCache.clear()
            baseUrl = addrUrl
        } else if (addrUrl.isNullOrEmpty() && baseUrl != getBaseUrl()) {
            // No configured host: fall back to the default one
            clientBuilder.baseUrl(getBaseUrl())
            apiFactory = NetworkClient(application, clientBuilder.build())
            apiCache.clear()
            baseUrl = getBaseUrl()
        }

        // Returns the cached instance for this class, or creates one through the current client
        // and stores it.
        return apiCache[apiImpl] ?: apiFactory.run {
            (createApi(apiImpl) as Any).also {
                apiCache[apiImpl] = it
            }
        }
    }

    companion object {
        private fun createSettings(application: Application): ConfigAppComponent {
            return EntryPointAccessors.fromApplication(application, ConfigAppComponent::class.java)
        }
    }
}
