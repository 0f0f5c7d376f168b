/*
 * Describes how a payment was made: a type string plus optional details for each kind.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentMethod(
    val type: String,
    val card: BankCardResp?,
    val bankAccountInfo: BankAccount?,
    val pc: PCInfo?,
    val va: NetworkVa?
) : Serializable
