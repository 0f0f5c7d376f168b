/*
 * Holds a required payment id and operation; voucher record ids, promo code, points and payment
 * method fields default to null.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep

@Keep
data class ApplyPromotionReq(
    val paymentId: String,
    val operation: String,
    val selectedVoucherUserRecordIds: List<String>? = null,
    val promoCode: String? = null,
    val atomePlusPoints: Int? = null,
    val paymentMethodType: String? = null,
    val aaclubPaymentInstrumentId: String? = null
)
