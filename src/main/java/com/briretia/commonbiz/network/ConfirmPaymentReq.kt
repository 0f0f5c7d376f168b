/*
 * Request body for confirming a payment: it names the payment and product, plus optional vouchers,
 * points, payment instrument, method type, device and add-on services.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep

@Keep
data class ConfirmPaymentReq(
    val paymentId : String,
    val productId : String,
    val voucherUserRecordIds:List<String>?,
    val atomePlusPoints:Int,
    val aaclubPaymentInstrumentId:String?,
    val paymentMethodType: String?,
    val deviceInfo: DeviceInfo?,
    val addOnServices: List<AddOnServiceRequest>?,
    val extraInfo: ContractExtraInfo? = null,
    val currency: String? = null,
)
