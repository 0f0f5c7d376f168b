/*
 * Finds a file inside a local offline package for a mode, and falls back to the Comm package when
 * the mode's own package lacks it. findLocalSource blocks the caller and calls findFileOrDefault,
 * which tries the requested mode first and then Comm, each through findLocalFile. findLocalFile
 * either asks OfflineWorkManager or, depending on a host config flag, scans a cached resource
 * directory for a matching path.
 */
package com.briretia.paylater.weboffline

import config.ConfigAppComponent
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.core.utils.AppConfig
import com.briretia.offlinepackage.FinderArgs
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.request.OfflineData
import com.briretia.offlinepackage.work.OfflineWorkManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

object OfflineDataProvider {

    /**
     * This is resolved through the Hilt entry point on every access. An absent host name becomes
     * an empty string.
     */
    val baseUrl: String
        get() = EntryPointAccessors.fromApplication(Utils.getApp(), ConfigAppComponent::class.java).hostConfig().hostName().orEmpty()

    val remoteSourceCache: MutableMap<String, Any?> = mutableMapOf()

    var localSourceCache: MutableMap<OffLineMode, OfflineData?> = mutableMapOf()

    /**
     * 本地离线包
     */
    private suspend fun findLocalFile(key: String, args: FinderArgs): OfflineResource {
        if (EntryPointAccessors.fromApplication(Utils.getApp(), ConfigAppComponent::class.java).hostConfig().useOfflineWorkManager()) {
            // This suspends until the OfflineWorkManager callback fires. If the callback never
            // fires, only the caller's timeout ends the wait.
            return suspendCancellableCoroutine { continuation ->
                OfflineWorkManager.find(key, args) { mapper, file ->
                    continuation.resume(OfflineResource(mapper, file))
                }
            }
        } else {
            // Only Web, Contract and Comm have cached paths. CopyWrite, or any other mode,
            // resolves to null and yields an empty resource.
            val resPath = when {
                args.findMode == ModeConfig.Web -> CommonCache.getInstance().getWebResourcePath()
                args.findMode == ModeConfig.Contract -> CommonCache.getInstance()
                    .getContractResourcePath()

                args.findMode == ModeConfig.Comm -> CommonCache.getInstance()
                    .getCommonResourcePath()

                else -> null
            }
            return if (!resPath.isNullOrEmpty() && File(resPath).exists() && File(resPath).isDirectory) {
                val files =
                    FileUtils.listFilesInDir(resPath, true)!!.filter { it != null && it.exists() }
                // The first file in listing order whose path ends with the finder, ignoring case,
                // is used. For example, the finder index.html matches a file named INDEX.HTML.
                val existFile = files.find {
                    it.path.endsWith(args.finder, true)
                }
                OfflineResource(null, existFile)
            } else {
                OfflineResource(null, null)
            }
        }
    }

    private suspend fun findFileOrDefault(
        key: String,
        originArgs: FinderArgs,
        defaultArgs: FinderArgs
    ): OfflineResource {
        val resource = findLocalFile(key, originArgs)
        // A null or missing dist starts the second lookup. When the mode is already Comm, the same
        // file is searched again, possibly with a pinned version.
        return if (resource.dist?.exists() == true) {
            resource
        } else {
            findLocalFile(key, defaultArgs)
        }
    }

    fun findLocalSource(
        mode: OffLineMode,
        findDist: String
    ): OfflineResource? = runBlocking {
        // The 1000 ms limit covers both lookups together, and the result is null on timeout.
        // runBlocking holds the calling thread for up to that long.
        withTimeoutOrNull(1000) {
            val key = mode.key
            val originArgs = FinderArgs(findDist, mode)
            // In debug builds the fallback lookup passes the cached common resource version as
            // specifyVersion.
            val defaultArgs = FinderArgs(findDist, ModeConfig.Comm,
                specifyVersion = if (AppConfig.isDebug) CommonCache.getInstance().commonResourceVersion else null)
            findFileOrDefault(key,originArgs,defaultArgs)
        }
    }

}
