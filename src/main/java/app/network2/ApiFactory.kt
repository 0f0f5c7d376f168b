/*
 * Creates and caches API service instances on top of a NetworkClient, taking the base URL from
 * remote config each time a service is requested. Init assembles an ApiConfig.Builder and creates
 * the first client against AppConfig.hostName. The builder holds the converters, call adapter,
 * persistent cookie jar and interceptors; body logging and URL rewriting are added only when
 * AppConfig.isDebug is set. getService fetches remote config and reads its host. If the resolved
 * host differs from the one in use, it rebuilds the client and empties the service cache. It then
 * returns one service per interface class. The cookie jar is exposed so callers can share or clear
 * the same cookie store.
 */
package app.network2

import android.app.Application
import app.network.livedata.ApiResponseCallAdapterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.briretia.core.utils.AppConfig
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.google.gson.GsonBuilder
import services.ContractPageData
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class ApiFactory(
    private val application: Application,
    chuckInterceptorSingleton: ComponentHolder,
    private val iRemoteConfigService: ContractPageData
) {
    /**
     * Kept after init so each rebuild in getService reuses every setting and only swaps the base
     * URL.
     */
    private val configBuilder: ApiConfig.Builder
    var currentBaseUrl = ""
        private set
    private var retrofitHolder: NetworkClient
    /**
     * Services keyed by their interface class; emptied whenever the client is rebuilt so no cached
     * service still targets the old host.
     */
    private val apiCache = HashMap<Class<*>, Any>()
    private val persistentCookieJar = PersistentCookieJar(SetCookieCache(), CookiePersistor())
    private val gson = GsonBuilder().setLenient().create()

    private val defaultBaseUrl: String
        get() = AppConfig.hostName

    private val cookieJarInternal: PersistentCookieJar
        get() = persistentCookieJar

    val cookieJar: PersistentCookieJar
        get() = cookieJarInternal

    init {
        Timber.tag("okHttp").i("ApiFactory init")
        configBuilder = ApiConfig.Builder()
            .baseUrl(defaultBaseUrl)
            .cachePath(application.cacheDir.path + "http")
            .addCallAdapterFactory(ApiResponseCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(ProtoConverterFactory.create())
            .addConverterFactory(TaskConverterFactory.create(gson))
            .cookieJar(persistentCookieJar)
            .addInterceptor(chuckInterceptorSingleton.getComponent())
            .addInterceptor(HeaderInterceptor(application))
            // 接口质量、异常监控
            .addInterceptor(HttpQualityInterceptor(source = "API"))
        // 如果是测试打包就增加调试拦截器
        if (AppConfig.isDebug) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            configBuilder.addInterceptor(interceptor)
            configBuilder.addInterceptor(UrlRewriteInterceptor())
        }
        currentBaseUrl = defaultBaseUrl
        retrofitHolder = NetworkClient(application, configBuilder.build())
    }

    fun clearCookies() {
        persistentCookieJar.clear()
    }
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(apiImpl: Class<T>): T {
        iRemoteConfigService.fetchConfig()
        val baseUrl = iRemoteConfigService.hostName()
        // 设置baseUrl
        if (!baseUrl.isNullOrEmpty() && baseUrl != currentBaseUrl) {
            configBuilder.baseUrl(baseUrl)
            retrofitHolder = NetworkClient(application, configBuilder.build())
            this@ApiFactory.apiCache.clear()
            currentBaseUrl = baseUrl
        } else if (baseUrl.isNullOrEmpty() && currentBaseUrl != defaultBaseUrl) {
            configBuilder.baseUrl(defaultBaseUrl)
            retrofitHolder = NetworkClient(application, configBuilder.build())
            this@ApiFactory.apiCache.clear()
            currentBaseUrl = defaultBaseUrl
        }
        if (apiCache.containsKey(apiImpl)) {
            return apiCache[apiImpl] as T
        }
        val api = retrofitHolder.createApi(apiImpl)
        apiCache[apiImpl] = api as Any
        return api
    }
}
