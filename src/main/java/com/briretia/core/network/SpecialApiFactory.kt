/*
 * Builds API proxies for a host that remote configuration chooses at call time. One builder holds
 * the cookie jar and interceptors, and init makes the first client from it against the default
 * host. Each createApi call asks the config service for a host and rebuilds the client from that
 * builder when the host changes. Created proxies are cached per interface class, and the cache is
 * emptied whenever the client is rebuilt.
 */
package com.briretia.core.network

import android.app.Application
import config.ConfigAppComponent
import dagger.hilt.android.EntryPointAccessors
import services.ContractPageData
import com.briretia.core.utils.AppConfig
import com.blankj.utilcode.util.Utils
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * By default cookies persist through a SetCookieCache backed by CookieStore; every rebuilt client
 * shares this jar because it stays on the builder.
 */
class SpecialApiFactory(
    cookieJar: PersistentCookieJar = PersistentCookieJar(
        SetCookieCache(),
        CookieStore()
    )
) {
    private val application: Application = Utils.getApp()

    /**
     * Resolved through the Hilt entry point on first use, so the config service is first touched
     * by createApi.
     */
    private val iRemoteConfigService: ContractPageData by lazy {
        EntryPointAccessors.fromApplication(
            application,
            ConfigAppComponent::class.java
        ).hostConfig()
    }

    private val chuckInterceptor: ChuckerInterceptor by lazy {
        ChuckerInterceptor.Builder(Utils.getApp())
            .collector(ChuckerCollector(Utils.getApp(), AppConfig.isDebug))
            .a(true)
            .build()
    }

    /**
     * A getter, so each comparison re-reads the current value from AppConfig.
     */
    private val defaultBaseUrl: String
        get() = AppConfig.baseUrl()

    /**
     * Host of the client currently held in retrofit; it starts empty and is set in init.
     */
    private var baseUrl: String = ""

    private val apiCache: HashMap<Class<*>, Any> = HashMap()

    private val gson: Gson = GsonBuilder().g().create()

    /**
     * Kept as a field so createApi can change the base URL and build again. Reading
     * chuckInterceptor here runs its lazy initializer during construction.
     */
    private val retrofitBuilder = HttpClientBuilder.Builder()
        .baseUrl(defaultBaseUrl)
        .cachePath(application.cacheDir.path + "http")
        .addCallAdapterFactory(f4.d_2())
        .addConverterFactory(f4.g_2())
        .addConverterFactory(f4.a_2.create())
        .addConverterFactory(JsonConverterFactory.create(gson))
        .cookieJar(cookieJar)
        .addInterceptor(chuckInterceptor)
        .addInterceptor(AppHeaderInterceptor(application))
        .addInterceptor(TagInterceptor(tag = "API"))

    private var retrofit: ApiServiceFactory? = null

    init {
        Timber.tag("okHttp").i("Special ApiFactory init")
        // Debug body logging goes after all the other interceptors.
        if (AppConfig.isDebug) {
            retrofitBuilder.addInterceptor(
                HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY)
            )
        }
        baseUrl = defaultBaseUrl
        retrofit = ApiServiceFactory(application, retrofitBuilder.build())
    }

    /**
     * Example: the current host is the default D and the config returns H, so the client is
     * rebuilt for H and the cache is cleared. A later empty result restores D. An unchanged host
     * reuses cached proxies.
     */
    fun <T> createApi(apiImpl: Class<*>): T {
        iRemoteConfigService.fetchConfig()
        val baseUrl = iRemoteConfigService.hostName()
        if (!baseUrl.isNullOrEmpty() && baseUrl != this.baseUrl) {
            retrofitBuilder.baseUrl(baseUrl)
            retrofit = ApiServiceFactory(application, retrofitBuilder.build())
            apiCache.clear()
            this.baseUrl = baseUrl
        } else if (baseUrl.isNullOrEmpty() && this.baseUrl != defaultBaseUrl) {
            retrofitBuilder.baseUrl(defaultBaseUrl)
            retrofit = ApiServiceFactory(application, retrofitBuilder.build())
            apiCache.clear()
            this.baseUrl = defaultBaseUrl
        }
        return if (apiCache.containsKey(apiImpl)) {
            apiCache[apiImpl]
        } else {
            // init always assigns retrofit, so the non-null assertion holds. The final cast to T
            // is unchecked.
            val o = retrofit!!.create(apiImpl)
            apiCache[apiImpl] = o as Any
            o
        } as T
    }
}
