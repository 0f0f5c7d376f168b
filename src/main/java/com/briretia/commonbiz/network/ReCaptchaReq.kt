/*
 * Request that carries a single reCAPTCHA token string and is marked Serializable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ReCaptchaReq(
    val reCaptchaToken: String
):Serializable
