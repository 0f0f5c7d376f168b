/*
 * Request body pairing a non-null reference number with a payment method type.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class QueryDeleteBankAccountReq(
    val referenceNo: String,
    val paymentMethodType: String,
) : Serializable
