/*
 * Carries a required otp string, which Gson writes under the JSON key "otp".
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PwdOTPVerifyRequest(
    @SerializedName("otp")
    val otp: String,
) : Serializable
