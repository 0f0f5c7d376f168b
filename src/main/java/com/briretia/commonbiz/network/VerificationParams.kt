package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields default to null, so callers must handle an absent timestamp or signature.
 */
data class VerificationParams(
    @field:SerializedName("timestamp")
    val timestamp: Long? = null,
    @field:SerializedName("signature")
    val signature: String? = null,
    @field:SerializedName("mobileNumber")
    val mobileNumber: String? = null,
    @field:SerializedName("verifyCode")
    val verifyCode: String? = null
) : Serializable
