/*
 * Carries a token, a signature and a timestamp; all three are required and non-null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VerifyBiometricReq(
    val token: String,
    val signature: String,
    val timestamp: Long
) : Serializable
