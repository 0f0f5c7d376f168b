/*
 * Implements each abstract OfflineCallback method as an empty body, so subclasses override only
 * the events they need. The properties and methods that already have defaults, lifecycle, runTask
 * and onReport, keep the interface behaviour.
 */
package com.briretia.offlinepackage

import com.briretia.offlinepackage.request.OfflineData
import com.briretia.offlinepackage.request.RemoteMapper
import java.io.File

abstract class OfflineCallbackAdapter : OfflineCallback {

    override fun onVersionUpdate(mode: OffLineMode, version: String) {
    }

    override fun onDownloadStart(mode: OffLineMode, downloadURL: String) {
    }

    override fun onOfflineData(mode: OffLineMode, data: OfflineData?) {
    }

    override fun onTableDownloaded(mode: OffLineMode, mapper: RemoteMapper?, db: File?) {
    }

    override fun onEnabledChanged(mode: OffLineMode, enabled: Boolean) {
    }

    override fun onComplete(mode: OffLineMode, version: String?, path: String?) {
    }

    override fun onData(mode: OffLineMode, data: String) {
    }

    /**
     * Errors are dropped silently unless a subclass overrides this.
     */
    override fun onError(mode: OffLineMode, e: Throwable?) {
    }
}
