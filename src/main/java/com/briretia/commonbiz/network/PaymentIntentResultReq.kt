/*
 * Carries the payment reference to look up; the order and extra data default to null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentIntentResultReq(
    val paymentReferenceId: String,
    val orderId: String? = null,
    val additionalData: Map<Any, Any>? = null
) : Serializable
