/*
 * Pairs an OTP string with a sign id; both are required, non-null strings.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VerifyESignOTPReq(
    val otp: String,
    val signId: String,
) : Serializable
