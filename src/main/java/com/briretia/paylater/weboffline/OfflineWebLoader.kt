/*
 * Resolves a URL's host to an offline package name and registers two listeners with the offline
 * work manager: an analytics listener and one bound to the lifecycle owner. It then starts a check
 * for the package. The bound listener sends Update when the enabled state changes and Done on
 * completion, adding the host's web resource only when isUpdated is set. Any exception during
 * setup yields Done carrying that exception.
 */
package com.briretia.paylater.weboffline

import androidx.lifecycle.LifecycleOwner
import androidx.webkit.WebViewAssetLoader
import com.briretia.core.bridge.BridgeConfig
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.work.OfflineWorkManager

class OfflineWebLoader(lifecycleOwner: LifecycleOwner) : OfflineWebHelper(lifecycleOwner) {

    override fun dispatchEvent(baseURL: String, listener: WebOfflineStateListener?) {
        runCatching {
            // The name is empty when the host has no key or the key has no package name.
            val packageName = resolveKey(baseURL)
            if (packageName.isEmpty()) {
                listener?.onStateChanged(LoadState.Done)
                return
            }
            // Both listeners are handed over before check is called.
            OfflineWorkManager.fetchFromCache(packageName, OfflineAnalyticsListener)
            OfflineWorkManager.fetchFromCache(packageName, object : OfflineStateListener(lifecycleOwner) {
                override fun onEnabledChanged(mode: OffLineMode, enabled: Boolean) {
                    super.onEnabledChanged(mode, enabled)
                    // The start time is marked when the enabled state changes, not at dispatch.
                    markStartTime()
                    runDelayedOnUi(0) {
                        listener?.onStateChanged(LoadState.Update)
                    }
                }

                override fun onComplete(mode: OffLineMode, version: String?, path: String?) {
                    super.onComplete(mode, version, path)
                    // super.onComplete runs first, so isUpdated reflects this completion. Without
                    // an update, Done carries a null resource.
                    runDelayedOnUi(200) {
                        var bean: WebViewAssetLoader? = null
                        if (isUpdated) {
                            val h = baseURL.parseUri()?.host.orEmpty()
                            // A missing resource key is reported as an empty string.
                            reportWebOpenedUpdated(baseURL, BridgeConfig.getInstance().country.getResourceKey(h) ?: "", "success")
                            bean = BridgeConfig.getInstance().country.getWebResource(h)
                        }
                        listener?.onStateChanged(LoadState.Done, bean)
                    }
                }
            })
            OfflineWorkManager.check(packageName, true)
            // Initialized is sent only after setup succeeds; an earlier exception skips it and
            // goes to onFailure.
            listener?.onStateChanged(LoadState.Initialized)
        }.onFailure {
            listener?.onStateChanged(LoadState.Done, reportException = it)
        }
    }

    private fun resolveKey(url: String): String {
        val host = url.parseUri()?.host.orEmpty()
        val key = BridgeConfig.getInstance().country.getResourceKey(host)
        val packageName = key?.getKey()
        // Reports the page as opened only when both the key and its package name exist.
        if (key != null && packageName != null) {
            reportWebOpened(key, url)
            return packageName
        }
        return ""
    }
}
