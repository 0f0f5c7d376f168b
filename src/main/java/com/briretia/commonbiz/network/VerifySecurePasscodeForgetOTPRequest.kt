/*
 * Request pairing a required stageToken and otp with an optional mobileNumber and userId, each
 * mapped by Gson to its annotated key.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifySecurePasscodeForgetOTPRequest(
    @SerializedName("stageToken") val stageToken: String,
    @SerializedName("mobileNumber") val mobileNumber: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("otp") val otp: String
) : Serializable
