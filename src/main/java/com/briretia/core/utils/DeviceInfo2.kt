/*
 * Builds the user agent string from the device model, SDK level, language, a stored UUID, a stored
 * adid, the app version and, when present, the AppsFlyer id. The UUID and adid live in the
 * device_cached MMKV store. After the first read they are cached in fields, where an empty field
 * means not yet read.
 */
package com.briretia.core.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.image.AttemptResult
import com.appsflyer.AppsFlyerLib
import java.util.Locale
import java.util.UUID
import app.storage3.MmkvManager

/**
 * 获取设备信息
 */
object DeviceInfo2 {
    private val storage = MmkvManager.getInstance().openMmkv("device_cached")
    private var uuid = ""
    private var adid = ""

    /**
     * 设备信息同步到 UserAgent
     */
    fun getUserAgent(context: Context): String {
        val afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        return "Sampleapp (Android; " +
            "${getDeviceModel()}; " +
            "${getSdkVersion()}; " +
            "${getLanguage2()}) " +
            "uuid/${getUuid()} " +
            "adid/${getAdid()} " +
            "version/${getAppVersion(context)}" +
            if (!afId.isNullOrEmpty()) {
                " afid/$afId"
            } else {
                ""
            }
    }

    // 设备名称
    fun getDeviceModel(): String {
        return "${Build.MANUFACTURER} ${Build.MODEL}"
    }

    // Android SDK 版本
    fun getSdkVersion(): String {
        return "${Build.VERSION.SDK_INT}"
    }

    fun getLanguage2(): String {
        return Locale.getDefault().language
    }

    // UUID 缓存
    fun getUuid(): String {
        // If no UUID is stored, the first call generates and stores a random one, so the value
        // stays the same across launches until the store is cleared.
        if (uuid.isEmpty()) {
            var uuid = storage.decodeString("key_uuid")
            if (uuid.isNullOrEmpty()) {
                uuid = UUID.randomUUID().toString()
                // 缓存设备ID
                storage.encode("key_uuid", uuid)
            }
            this.uuid = uuid
        }
        return uuid
    }

    fun getUUID(): String = getUuid()

    /**
     * Writes only to storage. getAdid rereads storage only while its field is still empty.
     */
    fun setAdid(adid: String) {
        storage.encode("key_adid", adid)
    }

    fun getAdid(): String {
        if (adid.isEmpty()) {
            this.adid = storage.decodeString("key_adid", "") ?: ""
        }
        return adid
    }

    fun getAppVersion(context: Context): String {
        var version = ""
        val packageManager = context.packageManager
        var result: Unit? = null
        var error: Throwable? = null
        try {
            val pInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // Builds "<versionName>+<versionCode>". If getPackageInfo throws, the empty string is
            // returned.
            version = "$version${pInfo.versionName}"
            version = "$version+"
            version = "$version${pInfo.versionCode}"
            result = Unit
        } catch (e: Throwable) {
            error = e
        }
        AttemptResult(result, error)
        return version
    }

    @Suppress("DEPRECATION")
    fun getVersionName(context: Context): String {
        // Unlike getAppVersion, a failure from getPackageInfo propagates here. A null versionName
        // gives an empty string.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
        return packageInfo.versionName ?: ""
    }
}
