/*
 * Data holder for a two-factor login request; Gson maps each property to the JSON key named in its
 * annotation.
 */
package com.briretia.commonbiz.network

import com.briretia.core.analytics.ReferrerInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only type, verificationParams and extraInfo are non-null; the other four properties may be null.
 */
data class LoginWith2FARequest(
    @SerializedName("type") val type: String,
    @SerializedName("verificationParams") val verificationParams: VerificationParams,
    @SerializedName("appDeviceBioStatus") val appDeviceBioStatus: String?,
    @SerializedName("projectName") val projectName: String?,
    @SerializedName("referrerInfo") val referrerInfo: ReferrerInfo?,
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfo?,
    @SerializedName("extraInfo") val extraInfo: Map<String, Any>
) : Serializable
