/*
 * Lazily creates one Chucker inspection interceptor on first request and hands out that same
 * instance afterwards. AppConfig.isDebug switches its collector, and response bodies are always
 * read.
 */
package app.network2

import com.briretia.core.utils.AppConfig
import com.blankj.utilcode.util.Utils
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor

class ComponentHolder {

    @get:JvmName("lazyComponent")
    private val component: ChuckerInterceptor by lazy {
        createComponent()
    }

    private fun createComponent(): ChuckerInterceptor {
        return ChuckerInterceptor.Builder(Utils.getApp())
            .collector(
                ChuckerCollector(Utils.getApp(), AppConfig.isDebug)
            )
            .alwaysReadResponseBody(true)
            .build()
    }

    fun getComponent(): ChuckerInterceptor = component
}
