/*
 * Holds liveness debug settings as a process-wide singleton. The liveness type is persisted in the
 * "_debug_info" MMKV store and defaults to "DISTANT_NEAR". The enabled flag, base URL and extra
 * parameters live only in memory and reset when the process restarts. buildUrl combines the base
 * URL and parameters into one query URL.
 */
package com.briretia.paylater.moudle.debug

import androidx.lifecycle.MutableLiveData
import app.storage3.MmkvManager

object LivenessDebugConfig {

    private var enabled = false

    private val livenessTypes = arrayOf("DISTANT_NEAR_ACTION", "DISTANT_NEAR", "ACTION", "SILENT")
    private val baseUrl = MutableLiveData<String>()
    private val extraParams = mutableMapOf<String, String>()

    fun getLivenessTypes(): Array<String> {
        return livenessTypes
    }

    fun getLivenessType(): String? {
        return MmkvManager.getInstance().openMmkv("_debug_info").decodeString("debug_liveness_type", "DISTANT_NEAR")
    }

    fun getBaseUrl(): MutableLiveData<String> {
        return baseUrl
    }

    fun getExtraParams(): MutableMap<String, String> {
        return extraParams
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setLivenessType(type: String) {
        // A type not in livenessTypes is silently ignored, and the stored value stays unchanged.
        if (type in livenessTypes) {
            MmkvManager.getInstance().openMmkv("_debug_info").encode("debug_liveness_type", type)
        }
    }

    /**
     * Example: a base URL of "B" with params a=1 and b=2 gives "B?a=1&b=2". With no params the
     * result is "B?", and an unset base URL is appended as "null".
     */
    fun buildUrl(): String {
        return buildString {
            append(baseUrl.value)
            append("?")
            // each entry already ends with "&"; the trailing one is removed below
            append(extraParams.keys.joinToString("") { "$it=${extraParams[it]}&" })
        }.let { if (it.endsWith("&")) it.subSequence(0, it.length - 1).toString() else it }
    }
}
