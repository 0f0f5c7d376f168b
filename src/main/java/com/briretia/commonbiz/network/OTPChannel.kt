/*
 * Serializable OTP channel pairing a non-null type with its display name.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OTPChannel(
    val type: String,
    val displayName: String
) : Serializable
