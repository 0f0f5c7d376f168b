/*
 * Wraps one required, non-null type string in a serializable request.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentActionReq(
    val type: String,
) : Serializable
