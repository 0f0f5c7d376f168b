package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName

/**
 * Turns the secure passcode for payments on or off.
 */
data class UseSecurePasscodeRequest(
    @SerializedName("enabled")
    val enabled: Boolean
)
