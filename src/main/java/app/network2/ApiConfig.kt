/*
 * Carries the settings used to build a network client: call adapter and converter factories,
 * interceptors, an optional cookie jar, base URL, cache directory, cache size and an
 * eager-validation flag. The nested Builder gathers them through chained setters that each return
 * the builder itself. build() copies the current scalar settings into a new ApiConfig, so one
 * builder can be reused to produce several configs that differ only in what was changed between
 * builds.
 */
package app.network2

import okhttp3.CookieJar
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

class ApiConfig(
    val callAdapterFactories: List<CallAdapter.Factory>,
    val converterFactories: List<Converter.Factory>,
    val interceptors: List<Interceptor>,
    val cookieJar: CookieJar?,
    val baseUrl: String?,
    val cachePath: String?,
    val cacheSize: Long,
    val validateEagerly: Boolean
) {

    class Builder {
        private val callAdapterFactories = mutableListOf<CallAdapter.Factory>()
        private val converterFactories = mutableListOf<Converter.Factory>()
        private val interceptors = mutableListOf<Interceptor>()
        private var cookieJar: CookieJar? = null
        private var baseUrl: String? = null
        private var cachePath: String? = null
        /**
         * 50 MiB, that is 52,428,800 bytes; no setter changes it, so every built config carries
         * this value.
         */
        private var cacheSize = 50 * 1024 * 1024L
        private var validateEagerly = true

        fun build(): ApiConfig {
            // The three lists are passed by reference, so anything added to the builder later also
            // shows up in configs built earlier.
            return ApiConfig(
                callAdapterFactories,
                converterFactories,
                interceptors,
                cookieJar,
                baseUrl,
                cachePath,
                cacheSize,
                validateEagerly
            )
        }

        fun baseUrl(baseUrl: String) = apply {
            this.baseUrl = baseUrl
        }

        fun cachePath(cachePath: String?) = apply {
            this.cachePath = cachePath
        }

        fun cookieJar(cookieJar: CookieJar?) = apply {
            this.cookieJar = cookieJar
        }

        fun addCallAdapterFactory(callAdapterFactory: CallAdapter.Factory) = apply {
            this.callAdapterFactories.add(callAdapterFactory)
        }

        fun addConverterFactory(converterAdapterFactory: Converter.Factory) = apply {
            converterFactories.add(converterAdapterFactory)
        }

        fun addInterceptor(interceptor: Interceptor) = apply {
            interceptors.add(interceptor)
        }

        fun validateEagerly(validateEagerly: Boolean) = apply {
            this.validateEagerly = validateEagerly
        }
    }
}
