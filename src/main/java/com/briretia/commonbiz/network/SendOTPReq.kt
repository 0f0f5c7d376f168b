/*
 * OTP send request whose type defaults to "SMS" and nonce to null, so callers may omit both.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class SendOTPReq(
    val type: String = "SMS",
    val token: String,
    val captchaType: String?,
    val captchaToken: String?,
    val nonce: Long? = null
): Serializable
