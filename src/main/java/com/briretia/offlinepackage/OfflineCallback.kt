/*
 * Receives progress events for an offline mode, from version checks through downloads to
 * completion or error. Implementers must supply every event method except runTask and onReport. By
 * default, runTask runs its block at once on the calling thread, onReport ignores its arguments,
 * and lifecycle is null.
 */
package com.briretia.offlinepackage

import androidx.lifecycle.LifecycleOwner
import com.briretia.offlinepackage.request.OfflineData
import com.briretia.offlinepackage.request.RemoteMapper
import java.io.File

interface OfflineCallback {

    val lifecycle: LifecycleOwner?
        get() = null

    fun onVersionUpdate(mode: OffLineMode, version: String)

    fun onDownloadStart(mode: OffLineMode, downloadURL: String)

    fun onOfflineData(mode: OffLineMode, data: OfflineData?)

    fun onTableDownloaded(mode: OffLineMode, mapper: RemoteMapper?, db: File?)

    fun onEnabledChanged(mode: OffLineMode, enabled: Boolean)

    fun onComplete(mode: OffLineMode, version: String?, path: String?)

    fun onError(mode: OffLineMode, e: Throwable?)

    fun onData(mode: OffLineMode, data: String)

    /**
     * An override can move the block onto another thread or executor.
     */
    fun runTask(run: () -> Unit) {
        run()
    }

    fun onReport(mode: OffLineMode, latestVersion: String?, localVersion: String?, localPath: String?) = Unit
}
