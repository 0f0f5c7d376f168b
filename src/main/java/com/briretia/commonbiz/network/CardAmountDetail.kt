/*
 * Holds two numeric amounts, each beside its string form, plus an optional fee list; every field
 * is nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CardAmountDetail(
    val totalAmount: Number?,
    val totalAmountStr: String?,
    val amount: Number?,
    val amountStr: String?,
    val fees: List<CardPaymentFee>?
) : Serializable
