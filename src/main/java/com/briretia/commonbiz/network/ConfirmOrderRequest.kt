/*
 * Order confirmation payload joining payment, product, vouchers, points and add-on services.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * A plain class, not data, so equals compares identity; only the last two fields have defaults.
 */
class ConfirmOrderRequest(
    val paymentId: String,
    val productId: String,
    val voucherUserRecordIds: List<String>?,
    val atomePlusPoints: Int,
    val aaclubPaymentInstrumentId: String?,
    val paymentMethodType: String?,
    val extraInfo: ContractExtraInfo?,
    val addOnServices: List<AddOnServiceRequest>?,
    val currency: String? = null,
    val payableAmount: String? = null
) : Serializable
