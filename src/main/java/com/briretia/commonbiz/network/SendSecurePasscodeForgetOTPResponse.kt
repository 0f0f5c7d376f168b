/*
 * Gson maps these fields from JSON keys matching their property names; stageToken, hasDob and
 * hasIc are declared non-null, while userId is nullable.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SendSecurePasscodeForgetOTPResponse(
    @SerializedName("stageToken")
    val stageToken: String,
    @SerializedName("hasDob")
    val hasDob: Boolean,
    @SerializedName("hasIc")
    val hasIc: Boolean,
    @SerializedName("userId")
    val userId:String?
): Serializable
