/*
 * Receives offline SDK callbacks and copies the results into caches. Reported versions and paths
 * go to CommonCache; Comm CDN prefixes, and in debug builds all offline data, go to
 * OfflineDataProvider. It also records whether the enabled state or the version changed since this
 * listener was created. Most callbacks are left empty for subclasses, which can override them
 * because the class is open.
 */
package com.briretia.paylater.weboffline

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.core.utils.AppConfig
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.OfflineCallback
import com.briretia.offlinepackage.request.OfflineData
import com.briretia.offlinepackage.request.RemoteMapper
import java.io.File

open class OfflineStateListener(
    private val lifecycleOwner: LifecycleOwner? = null
) : OfflineCallback {
    /**
     * An Activity owner runs the task on its UI thread. Any other owner, or none, falls back to
     * the interface's default runTask.
     */
    override fun runTask(run: () -> Unit) {
        if (lifecycleOwner is Activity) {
            lifecycleOwner.runOnUiThread {
                run.invoke()
            }
        } else {
            super.runTask(run)
        }
    }

    override fun onData(mode: OffLineMode, data: String) {
    }

    override val lifecycle: LifecycleOwner?
        get() = lifecycleOwner

    override fun onEnabledChanged(mode: OffLineMode, enable: Boolean) {
        // Sets a flag that nothing in this class clears; it stays true for the listener's
        // lifetime.
        updated = true
    }

    override fun onOfflineData(mode: OffLineMode, data: OfflineData?) {
        //内存缓存
        if (mode == ModeConfig.Comm) {
            // Only the Comm mode stores its CDN prefix, under mode.key. A null data stores null.
            OfflineDataProvider.remoteSourceCache.put(mode.key, data?.cdnPrePath)
        }
        if (AppConfig.isDebug) {
            OfflineDataProvider.localSourceCache.put(mode, data)
        }
    }

    override fun onError(mode: OffLineMode, error: Throwable?) {
    }

    override fun onTableDownloaded(mode: OffLineMode, mapper: RemoteMapper?, file: File?) {}

    override fun onReport(mode: OffLineMode, latestVersion: String?, version: String?, path: String?) {
        // Nothing is saved unless both version and path are non-blank.
        if (version.isNullOrBlank() || path.isNullOrBlank()) return
        var finalPath = path
        // Only one trailing slash is removed: "/res/web/" becomes "/res/web", and "/res/web//"
        // keeps one slash.
        if (path.endsWith("/")) {
            finalPath = path.substring(0, path.length - 1)
        }
        if (mode == ModeConfig.Web) {
            CommonCache.getInstance().saveWebResourceVersion(version)
            // Web and contract resources are served from a dist subfolder, so "/res/web" is saved
            // as "/res/web/dist". CopyWrite saves the bare path, and Comm saves only its version.
            CommonCache.getInstance().saveWebResourcePath("$finalPath/dist")
        } else if (mode == ModeConfig.Contract) {
            CommonCache.getInstance().saveContractResourceVersion(version)
            CommonCache.getInstance().saveContractResourcePath("$finalPath/dist")
        } else if (mode == ModeConfig.CopyWrite) {
            CommonCache.getInstance().saveLanResourceVersion(version)
            CommonCache.getInstance().saveLanResourcePath(finalPath)
        } else if (mode == ModeConfig.Comm) {
            CommonCache.getInstance().saveCommonResourceVersion(version)
        }
    }

    override fun onVersionUpdate(mode: OffLineMode, version: String) {
        updated = true
    }

    override fun onDownloadStart(mode: OffLineMode, downloadURL: String) {
    }

    override fun onComplete(mode: OffLineMode, version: String?, path: String?) {
    }

    /**
     * Written only by onEnabledChanged and onVersionUpdate and exposed read-only through
     * isUpdated.
     */
    private var updated = false
    val isUpdated: Boolean
        get() = updated
}
