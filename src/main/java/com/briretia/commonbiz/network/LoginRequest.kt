/*
 * Carries the login fields, with JSON keys set by Gson annotations. Most fields are nullable, but
 * callers must still pass them, because only mobileNumber, powToken, nonce and timestamp have
 * defaults.
 */
package com.briretia.commonbiz.network

import com.briretia.core.analytics.ReferrerInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * timestamp reads the clock each time an instance is built, and verificationParams is written
 * under the key biometricsLoginVerificationParams.
 */
data class LoginRequest(
    @SerializedName("mobileNumber")
    val mobileNumber: String? = null,
    @SerializedName("biometricsLoginVerificationParams")
    val verificationParams: VerificationParams?,
    @SerializedName("appDeviceBioStatus")
    val appDeviceBioStatus: String?,
    @SerializedName("projectName")
    val projectName: String?,
    @SerializedName("referrerInfo")
    val referrerInfo: ReferrerInfo?,
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo?,
    @SerializedName("extraInfo")
    val extraInfo: Map<String, Any>,
    @SerializedName("powToken")
    val powToken: String? = null,
    @SerializedName("nonce")
    val nonce: Long? = null,
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis(),
    @SerializedName("isDeviceFirstLogin")
    val isDeviceFirstLogin: Boolean
) : Serializable
