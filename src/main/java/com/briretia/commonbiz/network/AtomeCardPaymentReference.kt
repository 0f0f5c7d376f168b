/*
 * A serializable payment reference with a double amount, a card id and an optional method type.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class AtomeCardPaymentReference(
    val amount: Double,
    val cardId: String,
    val paymentMethodType: String?
) : Serializable
