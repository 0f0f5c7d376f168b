/*
 * Builds an https URL on the configured country web host from a path and query parameters, then
 * opens it through the web view route.
 */
package com.briretia.paylater.deeplink

import android.net.Uri
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

/**
 *@Description   跳离线h5
 */
internal fun DeepLinkHandler.toOfflineWeb(path: String, params: Map<String, Any?>?): Any? {
    val uri = Uri.Builder().scheme("https")
        .authority(BridgeConfig.instance.country.webHost)
        .path(path)
        .apply {
            // Null values are dropped and the others are appended using toString(), so {id=5,
            // tag=null} gives ?id=5.
            params?.forEach {
                it.value?.let { value ->
                    appendQueryParameter(it.key, value.toString())
                }
            }
        }
        .build()

    Timber.d("navigator " + "/path/webview")
    return ARouter.getInstance()
        .build("/path/webview")
        .withObject(
            "arguments",
            WebViewActivity.Navigator.Arguments(uri.toString())
        )
        .navigation()
}
