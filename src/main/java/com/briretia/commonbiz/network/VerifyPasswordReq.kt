/*
 * Pairs a token with a payment password in one Serializable value.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VerifyPasswordReq(
    val token: String,
    val paymentPassword: String
) : Serializable
