/*
 * Serializable repayment installment data in which several amounts come both as BigDecimal and as
 * a preformatted String; every field is nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable
import java.math.BigDecimal

data class Installment(
    val outstandingAmount: BigDecimal?,
    val outstandingAmountString: String?,
    val outstandingLateFee: BigDecimal?,
    val outstandingLateFeeString: String?,
    val couponDiscountAmount: String?,
    val outstandingAmountAfterWaiver: String?,
    val consumeExpirationTime: Long?,
    val seq: Int?,
    val currency: String?,
    val processingFee: String?,
    val processingFeeRate: String?,
    val feeDetails: List<FeeDetail>?
) : Serializable
