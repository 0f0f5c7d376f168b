/*
 * Serializable request where only paymentMethodType is required; paymentId, bankCode and cashier
 * may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * Cashier values are typed Any, so serialization succeeds only if each stored value is
 * serializable.
 */
data class PaymentBindingInitReq(
    val paymentId: String?,
    val paymentMethodType: String,
    val bankCode: String?,
    val cashier: Map<String, Any>?,
) : Serializable
