/*
 * Creates and caches API service instances the same way as ApiFactory, but around a cookie jar
 * supplied by the caller, with eager validation turned off and without exposing its current host.
 * Init assembles an ApiConfig.Builder with converters, a call adapter, the given cookie jar and
 * the Chucker, header and quality interceptors. Body logging and URL rewriting are added when
 * AppConfig.isDebug is set, and the first client targets AppConfig.hostName. Each getService call
 * fetches remote config and rebuilds the client, emptying the cache, if the resolved host changed.
 * It then returns one service per interface class.
 */
package app.network2

import android.app.Application
import app.network.livedata.ApiResponseCallAdapterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.briretia.core.utils.AppConfig
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.google.gson.GsonBuilder
import services.ContractPageData
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class CookieApiFactory(
    private val application: Application,
    private val chuckInterceptorSingleton: ComponentHolder,
    private val iRemoteConfigService: ContractPageData,
    private val cookieJar: PersistentCookieJar,
) {
    private val configBuilder: ApiConfig.Builder
    private var currentBaseUrl = ""
    private var retrofitHolder: NetworkClient
    private val gson = GsonBuilder().setLenient().create()
    // 用于缓存apiService，避免重复创建
    private val apiCache = HashMap<Class<*>, Any?>()

    private val defaultBaseUrl: String
        get() = AppConfig.hostName

    init {
        Timber.tag("okHttp").i("ApiFactory init")
        configBuilder = ApiConfig.Builder()
            .baseUrl(defaultBaseUrl)
            .cachePath(application.cacheDir.path + "http")
            .addCallAdapterFactory(ApiResponseCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(ProtoConverterFactory.create())
            .addConverterFactory(TaskConverterFactory.create(gson))
            .cookieJar(cookieJar)
            .addInterceptor(chuckInterceptorSingleton.getComponent())
            .addInterceptor(HeaderInterceptor(application))
            // 接口质量、异常监控
            .addInterceptor(HttpQualityInterceptor(source = "API"))
            .validateEagerly(false)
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

    @Suppress("UNCHECKED_CAST")
    fun <T> getService(apiImpl: Class<T>): T {
        iRemoteConfigService.fetchConfig()
        val baseUrl = iRemoteConfigService.hostName()
        // 设置baseUrl
        if (!baseUrl.isNullOrEmpty() && baseUrl != currentBaseUrl) {
            configBuilder.baseUrl(baseUrl)
            retrofitHolder = NetworkClient(application, configBuilder.build())
            apiCache.clear()
            currentBaseUrl = baseUrl
        } else if (baseUrl.isNullOrEmpty() && currentBaseUrl != defaultBaseUrl) {
            configBuilder.baseUrl(defaultBaseUrl)
            retrofitHolder = NetworkClient(application, configBuilder.build())
            apiCache.clear()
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
