/*
 * Immutable holder of the settings for one offline-package request: context, mode, server URL,
 * update flag and optional offline data. Internal getters expose these values, and the fields
 * cannot be reassigned after construction.
 */
package com.briretia.offlinepackage.context

import android.content.Context
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.request.OfflineData
import com.briretia.offlinepackage.work.SharedCache

class OfflineRequestConfig(
    private val context: Context,
    private val mode: OffLineMode,
    private val serverURL: String,
    private val needUpdate: Boolean,
    private val offlineData: OfflineData?
) {
    /**
     * Takes the context and server URL from the shared cache, so callers supply only the mode and,
     * optionally, the update flag and data.
     */
    constructor(
        sharedCache: SharedCache,
        mode: OffLineMode,
        needUpdate: Boolean = false,
        offlineData: OfflineData? = null
    ) : this(
        context = sharedCache.context,
        mode = mode,
        serverURL = sharedCache.serverURL,
        needUpdate = needUpdate,
        offlineData = offlineData
    )

    /**
     * Joins the mode key and update flag as query parameters; for example, a mode key of abc with
     * needUpdate false gives key=abc&needUpdate=false.
     */
    internal fun buildQuery(): String {
        return "key=${mode.key}&needUpdate=${needUpdate}"
    }

    internal fun getContext(): Context {
        return context
    }

    internal fun getOfflineData(): OfflineData? {
        return offlineData
    }

    internal fun getMode(): OffLineMode {
        return mode
    }

    internal fun isNeedUpdate(): Boolean {
        return needUpdate
    }

    internal fun getServerUrl(): String {
        return serverURL
    }

    /**
     * Two modes match when their keys are equal, even if the mode objects are different instances.
     */
    internal fun matchesMode(mode: OffLineMode): Boolean {
        return this.mode.key == mode.key
    }
}
