/*
 * Pairs a token with an otp string in one Serializable value.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VerifyOptReq(
    val token: String,
    val otp: String
) : Serializable
