/*
 * Serializable card payment fee record in which every field may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CardPaymentFee(
    val feeType: String?,
    val feeAmount: Number?,
    val feeAmountStr: String?,
    val feeTitle: String?,
    val feeDescription: String?
) : Serializable
