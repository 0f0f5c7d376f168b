/*
 * Request to set a payment password, with an optional stage token defaulting to null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CreatePaymentPasswordReq(
    val paymentPassword: String,
    val stageToken: String? = null
) : Serializable
