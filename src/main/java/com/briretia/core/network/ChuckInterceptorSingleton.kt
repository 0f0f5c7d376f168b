/*
 * Lazily builds, once per instance, a Chucker interceptor that records HTTP traffic and reads
 * response bodies even when callers leave them unread.
 */
package com.briretia.core.network

import com.briretia.core.utils.AppConfig
import com.blankj.utilcode.util.Utils
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor

class ChuckInterceptorSingleton {
    val chuckInterceptor: ChuckerInterceptor by lazy {
        ChuckerInterceptor.Builder(Utils.getApp())
            .collector(ChuckerCollector(Utils.getApp(), AppConfig.isDebug))
            .alwaysReadResponseBody(true)
            .build()
    }
}
