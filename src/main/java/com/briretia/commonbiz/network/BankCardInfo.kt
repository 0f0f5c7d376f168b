/*
 * Serializable holder of card details, where cardNumber and cvv2 default to null when omitted.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class BankCardInfo(
    val cardholderName: String?,
    val expMonth: String?,
    val expYear: String?,
    val cardNumber: String?=null,
    val cvv2:String?=null
) : Serializable
