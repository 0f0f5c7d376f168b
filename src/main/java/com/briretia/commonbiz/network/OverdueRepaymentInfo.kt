/*
 * Carries overdue repayment data: payment method, currency, overdue orders, fee details, and
 * amounts and date kept as strings, all nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OverdueRepaymentInfo(
    val paymentMethod: PaymentMethod?,
    val currency: String?,
    val orders: List<OverdueOrder>?,
    val outstandingInstallmentAmountString: String?,
    val outstandingLateFeeString: String?,
    val totalChargeAfterWaiver: String?,
    val repaymentDate: String?,
    val feeDetails: List<FeeDetail>?
) : Serializable
