/*
 * Gson serializes every field under its own property name, since each annotation repeats the name,
 * and all fields are nullable.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SendSecurePasscodeForgetOTPRequest(
    @SerializedName("mobileNumber")
    val mobileNumber:String?,
    @SerializedName("userId")
    val userId:String?,
    @SerializedName("type")
    val type:String?,
    val stageToken: String?,
    val captchaType: String?,
    val captchaToken: String?,
): Serializable
