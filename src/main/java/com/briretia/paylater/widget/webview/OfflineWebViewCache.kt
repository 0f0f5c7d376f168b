/*
 * Keeps one WebViewAssetLoader per offline mode, built for the host and path of a remote base URL,
 * with requests under that path routed to OfflinePathHandler. getWebViewForBaseUrl maps a page
 * URL's host to a mode, and getOrCreateWebView rebuilds that mode's loader whenever its stored
 * base URL changes.
 */
package com.briretia.paylater.widget.webview

import android.net.Uri
import androidx.webkit.WebViewAssetLoader
import com.briretia.core.bridge.BridgeConfig
import com.briretia.offlinepackage.OffLineMode
import com.briretia.paylater.weboffline.ModeConfig
import com.briretia.paylater.weboffline.OfflineDataProvider
import com.briretia.paylater.weboffline.toOfflineMode
import java.net.URL

object OfflineWebViewCache {

    private val webViews = LinkedHashMap<String, WebViewAssetLoader>()
    private val baseUrls = LinkedHashMap<String, String>()

    private fun createWebView(offLineMode: OffLineMode, baseUrl: String): WebViewAssetLoader? {
        val response = runCatching {
            val url = URL(baseUrl)
            val path = url.path ?: ""
            WebViewAssetLoader.Builder()
                .setDomain(url.host)
                .addPathHandler(
                    // the handler path has to end with a slash
                    if (path.isBlank() || !path.endsWith("/")) "$path/" else path,
                    OfflinePathHandler(offLineMode)
                )
                .build()
        }

        response.exceptionOrNull()?.printStackTrace()

        response.onSuccess { newWebView ->
            webViews[offLineMode.key] = newWebView
            baseUrls[offLineMode.key] = baseUrl
        }
        return response.getOrNull()
    }

    private fun getOrCreateWebView(offLineMode: OffLineMode): WebViewAssetLoader? {
        val key = offLineMode.key
        val cacheWebView = webViews[key]
        // The base URL is always read under the Comm key, whatever the mode; without one, no
        // loader is returned.
        val baseUrl = OfflineDataProvider.remoteSourceCache[ModeConfig.Comm.key] as? String ?: ""

        if (baseUrl.isEmpty()) {
            return null
        }
        // A failed rebuild leaves the previous loader and base URL in place, so the older loader
        // is returned.
        if (cacheWebView == null || baseUrl != baseUrls[key]) {
            createWebView(offLineMode, baseUrl)
        }
        return webViews[offLineMode.key]
    }

    /**
     * An unknown offline mode or any thrown error yields null.
     */
    fun getWebViewForBaseUrl(baseUrl: String?): WebViewAssetLoader? = runCatching {
        val host = Uri.parse(baseUrl).host ?: ""
        val offlineMode =
            toOfflineMode(BridgeConfig.instance.country.getOfflineType(host)) ?: return@runCatching null
        getOrCreateWebView(offlineMode)
    }.getOrElse { null }

}
