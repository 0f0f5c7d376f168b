/*
 * Holds a Gson-parsed login reply that supports java.io.Serializable.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key JWT fills cookie, and isFirstLogin arrives as a string, while both flags are
 * non-nullable booleans.
 */
data class LoginWith2FAResponse(
    @SerializedName("JWT")
    val cookie: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("isFirstLogin")
    val isFirstLogin: String?,
    @SerializedName("needSetPasscode")
    val needSetPasscode: Boolean,
    @SerializedName("canEnableDeviceBio")
    val canEnableDeviceBio: Boolean,
) : Serializable
