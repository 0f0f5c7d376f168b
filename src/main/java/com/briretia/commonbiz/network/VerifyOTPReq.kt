/*
 * Pairs an OTP with a token rather than a sign id; both are required.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VerifyOTPReq(
    val otp: String,
    val token: String
) : Serializable
