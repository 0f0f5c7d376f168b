/*
 * The builder's setters ignore their arguments and return the same builder. build always produces
 * an interceptor that simply forwards each chain's request.
 */
package chucker.wrapper

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * No-op OkHttp interceptor that passes every request through unchanged.
 */
class ChuckerInterceptor private constructor(builder: ChuckerInterceptorBuilder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    class ChuckerInterceptorBuilder(private val appContext: Context) {
        fun setEnabled(enabled: Boolean): ChuckerInterceptorBuilder = this
        fun setCollector(collector: ChuckerConfig): ChuckerInterceptorBuilder = this
        fun build(): ChuckerInterceptor = ChuckerInterceptor(this)
    }
}
