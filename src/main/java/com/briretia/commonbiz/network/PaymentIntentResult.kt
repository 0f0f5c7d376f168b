/*
 * Holds the outcome of a payment as an immutable value that can go through Java serialization,
 * with its amount, status, payment method and fees.
 */
package com.briretia.commonbiz.network

import java.io.Serializable
import java.math.BigDecimal

/**
 * Amount arrives both as an exact BigDecimal and as a ready-made string, and every nullable field
 * may be absent.
 */
data class PaymentIntentResult(
    val updateTime: Long,
    val amount: BigDecimal,
    val amountString: String,
    val currency: String,
    val status: String,
    val paymentMethod: PaymentMethod,
    val orders: List<OverdueOrder>?,
    val repaymentDate: String?,
    val expiryTimeLeft: Number?,
    val type: String,
    val card: CardSample?,
    val bankAccountInfo: BankAccountSample?,
    val extra: PaymentResultExtra,
    val feeDetails: List<FeeDetail>?
) : Serializable
