/*
 * Describes a device snapshot for network requests, serialized through Gson with each JSON key
 * fixed by @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.briretia.commonbiz.network

import com.appsflyer.AppsFlyerLib
import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.deviceinfo.module.location.CachedLocation
import com.blankj.utilcode.util.Utils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The defaults for media, advertisingId and appsflyerId are evaluated on each construction that
 * omits them, so the ad id and AppsFlyer UID are read at that moment; every other property must be
 * passed, even as null. Java serialization of an instance fails if gps holds a non-serializable
 * object.
 */
data class DeviceInfo(
    @SerializedName("media") val media: String? = "Android",
    @SerializedName("advertisingId") val advertisingId: String? = DeviceInfo2.getAdid(),
    @SerializedName("appsflyerId") val appsflyerId: String? = AppsFlyerLib.getInstance()
        .getAppsFlyerUID(Utils.getApp()),
    @SerializedName("appsflyerCampaign") val appsflyerCampaign: String?,
    @SerializedName("mediaSource") val mediaSource: String?,
    @SerializedName("installTime") val installTime: String?,
    @SerializedName("dvToken") val dvToken: String?,
    @SerializedName("isRooted") val isRooted: Boolean?,
    @SerializedName("isWithSIMCard") val isWithSIMCard: Boolean?,
    @SerializedName("isWithADBModeOn") val isWithADBModeOn: Boolean?,
    @SerializedName("bootTime") val bootTime: Long?,
    @SerializedName("isWithFrontCamera") val isWithFrontCamera: Boolean?,
    @SerializedName("gps") val gps: CachedLocation?
) : Serializable
