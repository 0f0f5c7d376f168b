/*
 * Immutable Serializable request value in which only type is non-null; orderId and billIds can be
 * omitted and default to null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentIntentReq(
    val aaclubPaymentInstrumentId: String?,
    val orderId: String? = null,
    val billIds: List<String>? = null,
    val paymentMethodType: String?,
    val type: String,
    val pcBrand: String?
) : Serializable
