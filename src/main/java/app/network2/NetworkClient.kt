/*
 * Wraps one OkHttp client and one Retrofit instance built from an ApiConfig. Both are created once
 * in init. createApi only asks that Retrofit for an interface, so a change of host or interceptor
 * needs a new NetworkClient.
 */
package app.network2

import android.app.Application
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkClient(application: Application, netConfigBuilder: ApiConfig) {

    private var application: Application? = application

    private var netConfig: ApiConfig? = netConfigBuilder

    private var gson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .setLenient()
        .create()                                                                // Gson

    private var retrofit: Retrofit? = null

    init {
        initRetrofit()
    }

    /**
     * Returns null only without a config. The HTTP cache uses the configured path, or falls back
     * to an "http" folder under the app cache dir when the path is null or empty.
     */
    private fun createOkHttpClient(netConfig: ApiConfig?): OkHttpClient? {
        if (netConfig == null) return null
        return OkHttpClient.Builder().apply {
            //缓存
            val cacheFile = if (netConfig.cachePath.isNullOrEmpty()) {
                File(application?.cacheDir, "http")
            } else {
                File(netConfig.cachePath.toString())
            }
            cache(Cache(cacheFile, netConfig.cacheSize))
            // 超时时间
            connectTimeout(5, TimeUnit.SECONDS)         // connect timeout
            readTimeout(30, TimeUnit.SECONDS)            // read timeout
            writeTimeout(30, TimeUnit.SECONDS)           // write timeout
            // Fixed timeouts: 5 seconds to connect and 30 seconds each for read and write,
            // regardless of the config.
            retryOnConnectionFailure(true)              // 是否连接失败后重连

            //拦截器
            netConfig.interceptors?.apply { forEach { addInterceptor(it) } }

            //cookie
            netConfig.cookieJar?.apply { cookieJar(this) }

            // dns
            dns(CachingDns())

            //是否跟随重定向
            followRedirects(netConfig.validateEagerly)
        }.build()
    }

    private fun initRetrofit() {
        val client = createOkHttpClient(netConfig)
        retrofit = createRetrofit(netConfig, client)

    }

    /**
     * Returns null without a config or client. Retrofit.build requires a base URL, so an empty
     * baseUrl, which is skipped below, makes build throw.
     */
    private fun createRetrofit(netConfig: ApiConfig?, client: OkHttpClient?): Retrofit? {
        if (netConfig == null || client == null) {
            return null
        }
        return Retrofit.Builder().apply {
            client(client)

            // callFactories
            netConfig.callAdapterFactories?.apply { forEach { addCallAdapterFactory(it) } }
            // Converter
            netConfig.converterFactories?.apply { forEach { addConverterFactory(it) } }

            // base url
            netConfig.baseUrl?.apply {
                if (this.isNotEmpty()) {
                    baseUrl(this)
                }
            }
        }.build()
    }

    /**
     * Each call asks the single Retrofit instance for a new implementation of the interface;
     * callers such as ApiFactory2 cache the result.
     */
    fun <Api> createApi(api: Class<Api>): Api {
        return retrofit!!.create(api)
    }
}
