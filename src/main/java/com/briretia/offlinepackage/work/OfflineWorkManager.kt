/*
 * Entry point for the offline package. init builds the shared cache and remote handler. Most other
 * calls wrap a task (clean, download, finder or mode lookup) in an OfflineRequestConfig over that
 * cache and run it through a WorkFlowSchedule, reporting back through callbacks. Remote fetches go
 * through DataFetcher, so overlapping checks share one schedule. Before init, calls return early
 * with a failed or empty result where they have a callback or return value.
 */
package com.briretia.offlinepackage.work

import android.content.Context
import com.briretia.offlinepackage.Clean
import com.briretia.offlinepackage.DataFetch
import com.briretia.offlinepackage.DownloadFile
import com.briretia.offlinepackage.Finder
import com.briretia.offlinepackage.FinderArgs
import com.briretia.offlinepackage.None
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.OfflineCallback
import com.briretia.offlinepackage.OfflineLogger
import com.briretia.offlinepackage.context.OfflineRequestConfig
import com.briretia.offlinepackage.context.WorkFlowSchedule
import com.briretia.offlinepackage.exception.OfflineInitializationException
import com.briretia.offlinepackage.findLatestOfflineVersion
import com.briretia.offlinepackage.request.OfflineRequestClient
import com.briretia.offlinepackage.request.RemoteMapper
import java.io.File
import offline.DownloadFileCallback
import offline.DownloadStatusCallback
import offline.OfflineDataCollector

object OfflineWorkManager {
    /**
     * Whether this has been initialized serves as the init flag read by isInitialized.
     */
    private lateinit var sharedCache: SharedCache
    lateinit var remoteHandler: OfflineRequestClient
    private val isInitialized: Boolean
        get() = ::sharedCache.isInitialized


    /**
     * Public and mutable; each init clears it and refills it from builder.modes.
     */
    val registeredModes: MutableList<OffLineMode> = ArrayList()

    /**
     * Calling init again replaces the cache and handler, and the builder's scene groups are added
     * to the new cache; a null group map adds none.
     */
    fun init(context: Context, builder: RemoteConfigBuilder) {
        this.sharedCache = SharedCache(context.applicationContext, builder.remoteUrl)
        remoteHandler = builder.getRemoteHandler()
        builder.getModeGroups()?.forEach { (t, u) ->
            sharedCache.addScene(t, u)
        }
        registeredModes.clear()
        registeredModes.addAll(builder.modes)
    }


    fun fetchFromCache(key: String, callback: OfflineCallback) {
        // Before init the callback still gets onError followed by onComplete, both with None, so
        // callers waiting for completion are released.
        if (!isInitialized) {
            callback.onError(
                None,
                OfflineInitializationException("Add Callback")
            )
            callback.onComplete(None,null,null)
            return
        }
        sharedCache.addCallback(key, callback)
    }

    fun check(key: String, fetchRemote: Boolean) {
        if (!isInitialized) {
            return
        }
        // runCatching drops any exception from starting the work, so check never throws; with
        // fetchRemote, the collected data is submitted for this key once the shared fetch delivers
        // it.
        runCatching {
            if (fetchRemote) {
                DataFetcher.fetch(
                    OfflineRequestConfig(sharedCache, DataFetch),
                    OfflineDataCollector { sharedCache.submitProcess(key, true, it) })
            } else {
                sharedCache.submitProcess(key, false)
            }

        }
    }


    fun clean(
        maxVersions: Map<OffLineMode, String> = mapOf()
    ) {
        if (!isInitialized) {
            return
        }
        val clean = Clean(maxVersions)
        // Started without a callback, so the caller is not told when cleaning ends.
        WorkFlowSchedule(OfflineRequestConfig(sharedCache, clean)).start()
    }

    fun downloadFile(
        url: String,
        distMode: OffLineMode,
        callback: (OffLineMode, Boolean) -> Unit
    ) {
        if (!isInitialized) {
            callback(distMode, false)
            return
        }
        val downloadFile = DownloadFile(url, distMode)
        WorkFlowSchedule(OfflineRequestConfig(sharedCache, downloadFile)).apply {
            addCallback(DownloadStatusCallback { success ->
                callback(distMode, success)
            })
            start()
        }
    }


    fun find(key: String, finder: FinderArgs, callback: (RemoteMapper?, File?) -> Unit) {
        // Argument checks run before the init check, so bad arguments are logged even before init;
        // both paths answer (null, null).
        if (finder.finder.isEmpty() || finder.findMode.offlinePath.isEmpty()) {
            OfflineLogger.warn("find $key, find is null or mode's offlinePath is empty")
            callback.invoke(null, null)
            return
        }
        if (!isInitialized) {
            callback.invoke(null, null)
            return
        }
        val mFinder = Finder(finder)
        WorkFlowSchedule(OfflineRequestConfig(sharedCache, mFinder)).apply {
            addCallback(DownloadFileCallback { remoteMapper, file ->
                callback.invoke(remoteMapper, file)
            })
            start()
        }
    }


    fun getModeStatuses(
        modes: List<OffLineMode>
    ): Map<OffLineMode, String> {
        if (!isInitialized) {
            return emptyMap()
        }

        val offlineModeWithVersion = mutableMapOf<OffLineMode, String>()
        modes.forEach {
            // The schedule is never started; it only looks up the latest version synchronously for
            // each mode. For example, versions "2" and "0" for two modes yield a map holding just
            // the first.
            val schedule = WorkFlowSchedule(OfflineRequestConfig(sharedCache, it))
            offlineModeWithVersion[it] = schedule.findLatestOfflineVersion()
        }

        // "0" marks a mode without an offline version
        return offlineModeWithVersion.filterValues { it != "0" }
    }


}
