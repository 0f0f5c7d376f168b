/*
 * Gson maps phoneNum to the JSON key "mobileNumber", and the unannotated captcha fields keep their
 * property names as keys.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SendOTPRequest(
    @SerializedName("mobileNumber")
    val phoneNum:String?,
    @SerializedName("type")
    val type:String?,
    val captchaType: String?,
    val captchaToken: String?
): Serializable
