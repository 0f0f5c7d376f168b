/*
 * Pairs a payment method type with an aaclubPaymentInstrumentId; both are required non-null
 * strings.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentMethodReq(val paymentMethodType: String,
                            val aaclubPaymentInstrumentId: String) : Serializable
