/*
 * Holds a Gson-parsed login-type reply that supports java.io.Serializable.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only defaultType is declared non-nullable; usePaymentPassword and otpChannels may be null.
 */
data class LoginTypeResponse(
    @SerializedName("defaultType")
    val defaultType: String,
    @SerializedName("usePaymentPassword")
    val usePaymentPassword: Boolean?,
    @SerializedName("otpChannels")
    val otpChannels: List<Map<String, String>>?,
) : Serializable
