/*
 * Holds an order plan response with one required payment id and optional voucher, points, product
 * and payment method fields, all serializable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OrderPlanResp(
    val paymentId: String,
    val voucherUserRecordIds: List<String>? = null,
    val appActionSource: String? = null,
    val atomePlusPoints: String? = null,
    val productId: String? = null,
    val paymentMethodType: String? = null,
    val aaclubPaymentInstrumentId: String? = null
) : Serializable
