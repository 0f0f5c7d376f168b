/*
 * Holds one card repayment result as an immutable value. Java serialization of it also serializes
 * the nested payment method, fee and amount objects.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class AtomeCardRepayResult(
    val status: String,
    val amount: Double,
    val amountStr: String,
    val transactionDateStr: String,
    val paymentMethodType: String,
    val cardId: String,
    val expiryTimeLeft: Number?,
    val paymentMethod: PaymentMethod,
    val expiryTime: Long?,
    val billFeeDetail: BillFeeTotal?,
    val amountDetails: CardAmountDetail,
) : Serializable
