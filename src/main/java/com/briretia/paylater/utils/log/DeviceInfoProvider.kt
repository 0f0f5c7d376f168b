/*
 * Supplies device and app fields for log records and keeps JSON snapshots of them in a
 * single-process MMKV store, keyed by a string the caller gives. getAll builds a fresh map on
 * every call. put stores a map once per key. get reads a map back and falls back to a fresh getAll
 * map when the key has no value or its JSON cannot be parsed.
 */
package com.briretia.paylater.utils.log

import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.DeviceInfo2
import com.briretia.log_sdk.LogCache
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 提供日志使用的设备信息，并按 key 缓存在 MMKV 中（已存在的 key 不覆盖）。
 */
class DeviceInfoProvider : LogCache {
    private val mmkvLazy by lazy { createMmkv() }

    private val gsonLazy by lazy { createGson() }
    private val gson get() = gsonLazy

    private val mmkv get() = mmkvLazy

    private fun createGson(): Gson = Gson()

    private fun createMmkv(): MMKV =
        MMKV.mmkvWithID(
            "DeviceInfoProvider", MMKV.SINGLE_PROCESS_MODE
        )

    override fun getAll(): Map<String, String> {
        val ctx = Utils.getApp().applicationContext
        val appVersion = DeviceInfo2.getAppVersion(ctx)
        return mapOf(
            "advertisingId" to DeviceInfo2.getAdid(),
            "deviceId" to DeviceInfo2.getUuid(),
            "userId" to BridgeConfig.getInstance().getExtraData().toString(),
            "appVersion" to appVersion,
            "nativeVersion" to appVersion,
            "osVersion" to DeviceInfo2.getSdkVersion(),
            "osType" to "1",
            "projectName" to "aaclub_paylater_android",
            "region" to BridgeConfig.getInstance().country.getCountryCode()
        )
    }

    override fun put(key: String, deviceInfo: Map<String, String>) {
        // The first write wins: an existing key is never overwritten, so later snapshots for it
        // are dropped.
        if (!mmkv.containsKey(key)) {
            mmkv.putString(key, gson.toJson(deviceInfo))
        }
    }

    override fun get(hash: String?): Map<String, String>? {
        val mmkv = mmkv
        // A key with no stored string yields a freshly built map, and the parse fallback below
        // does the same, so callers get a map rather than null.
        val data = mmkv.getString(hash, null) ?: return getAll()
        return runCatching {
            // The TypeToken subclass supplies the generic Map<String, String> type that Gson
            // needs; a parse exception is caught and becomes null.
            gson.fromJson<Map<String, String>>(data, DeviceInfoTypeToken().type)
        }.getOrNull() ?: getAll()
    }
}
