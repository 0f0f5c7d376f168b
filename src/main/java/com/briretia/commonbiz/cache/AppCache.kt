package com.briretia.commonbiz.cache

import app.storage3.MmkvManager
import com.tencent.mmkv.MMKV

/**
 * What the app remembers across starts for its screens: whether fonts go through ViewPump, and
 * which runtime permissions have already been asked for, so a denial can be told from a first ask.
 */
class AppCache private constructor() {

    companion object {
        private val appCache by lazy { AppCache() }

        @JvmStatic
        fun getInstance(): AppCache = appCache
    }

    private val mmkv: MMKV by lazy { MmkvManager.getInstance().openMmkv("app_cache") }

    /**
     * On when the calligraphy fonts were set up at start.
     */
    fun isViewPumpEnabled(): Boolean = CommonCache.getInstance().isCalligraphyEnabled

    fun setPermissionRequested(permission: String) {
        mmkv.encode("permission_requested_$permission", true)
    }

    fun hasRequestedPermission(permission: String): Boolean =
        mmkv.decodeBool("permission_requested_$permission", false)
}
