/*
 * Reads the login reply: the JWT key fills cookie, and isFirstLogin stays a nullable string, not a
 * Boolean.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginResponse(
    @SerializedName("JWT")
    val cookie: String?,
    @SerializedName("isFirstLogin")
    val isFirstLogin: String?
) : Serializable
