/*
 * Serves web resources for a WebViewAssetLoader from offline files stored on the device. handle
 * asks OfflineDataProvider for the file matching the requested path under the given mode and wraps
 * it in a 200 response with open CORS headers. When the file is missing or building the response
 * throws, an error event is reported and null is returned, which leaves the request to the
 * WebView's normal loading.
 */
package com.briretia.paylater.widget.webview

import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader
import com.briretia.offlinepackage.OffLineMode
import com.briretia.paylater.weboffline.OfflineDataProvider
import com.briretia.paylater.weboffline.OfflineReporter
import timber.log.Timber

internal class OfflinePathHandler(private val mode: OffLineMode) : WebViewAssetLoader.PathHandler {

    /**
     * Picks the type by case-insensitive suffix only, so "app.JS" gives application/javascript,
     * while a null path or an unlisted suffix such as "png" gives an empty type.
     */
    private fun getMimeType(url: String?): String {
        return when {
            url == null -> ""
            url.endsWith("js", true) -> "application/javascript"
            url.endsWith("woff", true) -> "application/font-woff"
            url.endsWith("woff2", true) -> "application/font-woff2"
            url.endsWith("ttf", true) -> "application/x-font-ttf"
            url.endsWith("eot", true) -> "application/vnd.ms-fontobject"
            url.endsWith("svg", true) -> "image/svg+xml"
            url.endsWith("css", true) -> "text/css"
            url.endsWith("ico", true) -> "image/x-icon"
            else -> ""
        }
    }

    override fun handle(path: String): WebResourceResponse? {
        val resource = OfflineDataProvider.findLocalSource(mode, path)

        Timber.Forest.d("Comm Resource match:\npath = $path \nisExists = ${resource?.dist?.exists()}")

        return if (resource?.dist != null && resource.dist.exists()) {
            val mimeType = getMimeType(path)
            // Wrapped so that a failure while building the response, such as the file stream
            // failing to open, is reported with its message instead of thrown into the WebView.
            runCatching {
                val headers = mutableMapOf(
                    "access-control-allow-origin" to "*",
                    "access-control-allow-methods" to "*"
                )
                // Only woff and woff2 fonts get a cache lifetime, of 600 seconds.
                if (mimeType == "application/font-woff" || mimeType == "application/font-woff2") {
                    headers["cache-control"] = "max-age=600"
                }
                WebResourceResponse(
                    mimeType,
                    "UTF-8",
                    200,
                    "OK",
                    headers,
                    resource.dist.inputStream()
                )
            }.getOrElse {
                OfflineReporter.reportEvent(
                    "Common",
                    mapOf(
                        "scene" to "common",
                        "action" to "match-path",
                        "code" to "error",
                        "filename" to "/${path}",
                        "isExists" to "${resource.dist.exists()}",
                        "message" to it.message.toString()
                    )
                )
                null
            }
        } else {
            // isExists records "null" when no resource matched and "false" when the matched file
            // is gone.
            OfflineReporter.reportEvent(
                "Common",
                mapOf(
                    "scene" to "common",
                    "action" to "match-path",
                    "code" to "error",
                    "filename" to "/${path}",
                    "isExists" to "${resource?.dist?.exists()}"
                )
            )
            null
        }
    }
}
