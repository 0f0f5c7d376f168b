/*
 * Describes one overdue order with its installments, merchant, amount and tenor; every field is
 * nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OverdueOrder(
    val installments: List<Installment>?,
    val merchantName: String?,
    val amount: String?,
    val tenor: Int?,
    val merchantProfilePhotoUrl: String?,
    val orderId: String?
) : Serializable
