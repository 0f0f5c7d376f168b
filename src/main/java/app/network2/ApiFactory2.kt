/*
 * Builds Retrofit API instances for business calls and keeps them valid when the server host
 * changes at runtime. The init block assembles an ApiConfig.Builder with converters, cookies,
 * interceptors and debug logging, then creates a NetworkClient from it. Each getApi call first
 * refreshes the host config. If the host differs, it rebuilds the NetworkClient from the same
 * builder and empties the per-interface cache, so no API bound to the old host is returned.
 */
package app.network2

import android.app.Application
import com.briretia.core.utils.AppConfig
import com.blankj.utilcode.util.Utils
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import inspector.InspectorConfig
import inspector.InspectorInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import config.ConfigAppComponent
import app.network.livedata.ApiResponseCallAdapterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import dagger.hilt.android.EntryPointAccessors

/**
 * 业务Api接口创建工厂
 */
class ApiFactory2 constructor(cookieJar: PersistentCookieJar) {

    private var networkClient: NetworkClient? = null
    private val application: Application = Utils.getApp()

    //配置
    private val apiConfigLazy = lazy {
        // Resolved through a Hilt entry point on first use, which is the first getApi call, rather
        // than during construction.
        EntryPointAccessors.fromApplication(application, ConfigAppComponent::class.java)
            .hostConfig()
    }
    private val apiConfig by apiConfigLazy

    //接口缓存
    private var baseUrl: String = ""
    /**
     * Keyed by interface class; entries are only valid for the current networkClient and are
     * dropped whenever it is rebuilt.
     */
    private val apiCache = HashMap<Class<*>, Any>()

    /**
     * The inspector interceptor is always enabled; only its collector receives the debug flag.
     */
    private val networkConfigLazy = lazy {
        val chuckInterceptor = InspectorInterceptor.Builder(Utils.getApp())
                .setCollector(InspectorConfig(Utils.getApp(), AppConfig.isDebug))
                .setEnabled(true)
                .build()
        chuckInterceptor
    }
    private val networkConfig by networkConfigLazy


    private fun getBaseUrl(): String = AppConfig.hostName

    // Gson
    private val gson: Gson = GsonBuilder()
        .setLenient()
        .create()


    /**
     * Kept as a field so getApi can change only the base URL and build a new config without
     * repeating the setup below.
     */
    private val builder: ApiConfig.Builder

    // OkHttp 配置

    init {
        Timber.tag("okHttp").i("Special ApiFactory init")
        val httpQualityInterceptor = HttpQualityInterceptor(source = "API")
        // Converter Factory
        val converterFactory = ProtoConverterFactory.create()
        // Converter factories are given to Retrofit in this order, and Retrofit uses the first one
        // that accepts a type, so scalars are tried before protobuf and the task converter.
        val taskConvertFactory = TaskConverterFactory.create(gson)


        builder = ApiConfig.Builder()
            .baseUrl(baseUrl = getBaseUrl())
            .cachePath(application.cacheDir.path + "http")    //默认缓存路径
            .addCallAdapterFactory(ApiResponseCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(converterFactory)
            .addConverterFactory(taskConvertFactory)

            .cookieJar(cookieJar)
            .addInterceptor(networkConfig)
            .addInterceptor(HeaderInterceptor(application))
            .addInterceptor(httpQualityInterceptor)
        // Logging
        if (AppConfig.isDebug) {
            val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            // The body-level logger is added only in debug builds.
            builder.addInterceptor(httpLoggingInterceptor)
        }
        // baseUrl starts empty and is set to the default host here, so the first getApi call only
        // rebuilds when the remote host differs from it.
        baseUrl = getBaseUrl()
        networkClient = NetworkClient(application, builder.build())
    }

    /**
     * 实现接口生成
     */
    fun <Api> getApi(apiImpl: Class<Api>): Any? {
        // The config is refreshed on every call, before the host comparison below.
        apiConfig.fetchConfig()
        apiConfig.hostName().let { newBaseUrl ->
            if (!newBaseUrl.isNullOrEmpty() && newBaseUrl != baseUrl) {
                //动态域名
                builder.baseUrl(newBaseUrl)
                networkClient = NetworkClient(application, builder.build())
                apiCache.clear()
                baseUrl = newBaseUrl
            } else if (newBaseUrl.isNullOrEmpty() && baseUrl != getBaseUrl()) {
                builder.baseUrl(getBaseUrl())
                networkClient = NetworkClient(application, builder.build())
                apiCache.clear()
                baseUrl = getBaseUrl()
            }
        }

        //返回缓存
        if (apiCache.containsKey(apiImpl)) return apiCache[apiImpl]
        //创建接口
        networkClient!!.createApi(apiImpl).let { api ->
            apiCache[apiImpl] = api as Any
            return api
        }
    }
}
