/*
 * Carries an overdue summary: the currency, the overdue orders, fee details and outstanding
 * amounts. Three amounts are kept both as BigDecimal and as a String, and every field is nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable
import java.math.BigDecimal

/**
 * Java serialization of an instance also serializes its order and fee lists, so their element
 * types must be serializable too.
 */
data class OverdueInfo(
    val currency: String?,
    val orders: List<OverdueOrder>?,
    val outstandingInstallmentAmount: BigDecimal?,
    val outstandingInstallmentAmountString: String?,
    val outstandingLateFee: BigDecimal?,
    val outstandingLateFeeString: String?,
    val totalCharge: BigDecimal?,
    val totalChargeString: String?,
    val totalChargeAfterWaiver: String?,
    val totalCouponDiscountAmount: String?,
    val earliestExpirationTime: Long?,
    val userId: String?,
    val overdueRepaymentReferenceId: String?,
    val processingFee: String?,
    val processingFeeRate: String?,
    val feeDetails: List<FeeDetail>?,
) : Serializable
