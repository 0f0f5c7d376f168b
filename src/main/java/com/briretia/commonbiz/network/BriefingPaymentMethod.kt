/*
 * Three nullable strings: paymentMethodType, aaclubPaymentInstrumentId and subChannel, each
 * possibly absent.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class BriefingPaymentMethod(
    val paymentMethodType: String?,
    val aaclubPaymentInstrumentId: String?,
    val subChannel: String?
) : Serializable
