/*
 * Holds a payment intent as an immutable Serializable value, in which only status, chargeId,
 * paymentMethodType and paymentMethod are non-null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * Java serialization fails unless paymentMethod, any actionForm and any additionalData entries are
 * serializable too.
 */
data class PaymentIntent(
    val status: String,
    val chargeId: String,
    val clientSecret: String?,
    val paymentMethodType: String,
    val paymentMethodId: String?,
    val paymentReferenceId: String?,
    val paymentMethod: PaymentMethod,
    val actionForm: ActionForm?,
    val pgRawOrderInfo: String?,
    val amount: Number?,
    val requiresTds: Boolean?,
    val additionalData: Map<Any, Any>?,
    val switchStatus: String?
) : Serializable
