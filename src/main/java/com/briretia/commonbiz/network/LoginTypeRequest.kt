/*
 * Pairs a required mobile number with nullable captchaType and captchaToken, which have no
 * annotation and so keep their property names as keys.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginTypeRequest(
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    val captchaType: String?,
    val captchaToken: String?
) : Serializable
