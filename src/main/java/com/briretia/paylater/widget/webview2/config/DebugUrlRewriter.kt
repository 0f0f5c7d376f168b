/*
 * Only in debug builds, rewrites URLs on the country's https host to a local http host and
 * optional port read from the "_debug_info" MMKV store.
 */
package com.briretia.paylater.widget.webview2.config

import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.AppConfig
import app.storage3.MmkvManager

fun rewriteUrl(url: String): String {
    return when {
        !AppConfig.isDebug -> url
        !url.startsWith("https://${BridgeConfig.instance.country.host()}") -> url
        else -> {
            val suffix = url.replace("https://${BridgeConfig.instance.country.host()}", "")
            val mmkv = MmkvManager.getInstance().openMmkv("_debug_info")
            val host = mmkv.getString("offlineHost", "")
            val port = mmkv.getString("offlinePort", "")
            if (!host.isNullOrEmpty()) {
                "http://${host}${if (!port.isNullOrEmpty() && port.length > 0) ":$port" else ""}${suffix}"
            } else {
                url
            }
        }
    }
}
