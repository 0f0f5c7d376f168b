/*
 * Swaps Glide's network loader for an OkHttp client that has its own disk cache under the app
 * cache directory, fixed timeouts and an interceptor tagged "IMAGE". Glide calls
 * registerComponents while it builds itself, so this client is in place before any image request.
 */
package com.briretia.core.imageloader

import app.network2.HttpQualityInterceptor
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

class HttpGlideModule : AppGlideModule() {

    override fun isManifestParsingEnabled(): Boolean {
        // Returning false keeps Glide from scanning the manifest for modules, so manifest-declared
        // modules are not loaded.
        return false
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // 1. 配置缓存目录
        val diskCacheDir: File =
            File(Utils.getApp().cacheDir, "glide_okhttp") // 选择一个目录
        val cacheSize: Long = 50 * 1024 * 1024 // 设置缓存大小，例如50MB

        // 2. 创建缓存
        val cache = Cache(diskCacheDir, cacheSize)

        // 3. 创建OkHttpClient
        val builder = OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(15, TimeUnit.SECONDS) // 设置连接超时时间
            .readTimeout(30, TimeUnit.SECONDS) // 设置读取超时时间
            .writeTimeout(30, TimeUnit.SECONDS)
        builder.addInterceptor(HttpQualityInterceptor(source = "IMAGE"))

        // replace, unlike append, drops Glide's default GlideUrl-to-InputStream loaders, so every
        // such load goes through this client.
        registry.replace(
            GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(
                builder.build()
            )
        )

    }
}
