/*
 * Carries push tokens and device identifiers for registering this device, with JSON keys fixed by
 * @SerializedName.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * deviceType is "ANDROID" unless the caller passes another value.
 */
data class DeviceTokenRequest(
    @SerializedName("advertisingId")
    val advertisingId: String?,
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("firebaseToken")
    val firebaseToken: String?,
    @SerializedName("huaweiDeviceToken")
    val huaweiDeviceToken: String?,
    @SerializedName("deviceType")
    val deviceType: String = "ANDROID"
) : Serializable
