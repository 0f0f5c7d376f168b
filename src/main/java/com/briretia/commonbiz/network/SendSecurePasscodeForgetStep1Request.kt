/*
 * Pairs a nullable mobileNumber and userId, which Gson reads and writes under those same JSON
 * keys.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SendSecurePasscodeForgetStep1Request(
    @SerializedName("mobileNumber")
    val mobileNumber:String?,
    @SerializedName("userId")
    val userId:String?
): Serializable
