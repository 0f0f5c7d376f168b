/*
 * Writes offline-SDK events to the log SDK and adds, for each resource type, the version details
 * most recently recorded through updateVersion. The versions are kept in memory only, keyed by
 * offline type.
 */
package com.briretia.paylater.weboffline

import com.briretia.log_sdk.LogPrinterHolder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import dagger.hilt.android.EntryPointAccessors
import config.ConfigAppComponent

object OfflineReporter {
    private val versionCache = mutableMapOf<String, OfflineResourceVersion>()

    /**
     * Any failure to resolve the host config counts as the old SDK.
     */
    private fun isNewSdk(): Boolean {
        val enable = runCatching {
            EntryPointAccessors.fromApplication(Utils.getApp(), ConfigAppComponent::class.java).hostConfig().isNewOfflineSdk()
        }.getOrDefault(false)
        return enable
    }

    fun reportEvent(type: String, extraMap: Map<String, Any?>) {
        // With map plus, keys on the right win. A caller's own resourceType, version or isNewSdk
        // entry is replaced; for example, a passed "version" gives way to versionCache[type],
        // which may be null.
        val params = extraMap + mapOf(
            "resourceType" to type,
            "version" to versionCache[type],
            "isNewSdk" to isNewSdk().toString(),
        )
        // Removing every double quote makes {"code":"SUCCESS"} log as {code:SUCCESS}, including
        // any quotes inside values.
        val string = GsonUtils.toJson(params).replace("\"", "")
        LogPrinterHolder.log("WebOfflineSDK", string)
    }

    /**
     * Only non-null arguments overwrite fields, so the versions can be filled in over several
     * calls. The first call for a type creates its entry.
     */
    fun updateVersion(
        offlineType: String,
        buildIn: String? = null,
        local: String? = null,
        remote: String? = null
    ) {
        val objFromCache = versionCache.getOrPut(offlineType) { OfflineResourceVersion() }
        buildIn?.let {
            objFromCache.buildIn = it
        }
        local?.let {
            objFromCache.local = it
        }
        remote?.let {
            objFromCache.remote = it
        }
    }
}
