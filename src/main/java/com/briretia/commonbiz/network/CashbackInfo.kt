/*
 * Cashback offer carried as a RewardData subtype, with all fields as nullable strings.
 */
package com.briretia.commonbiz.network

data class CashbackInfo(
    val id: String?,
    val actionUrl: String?,
    val discount: String?,
    val minSpend: String?,
    val currency: String?
) : RewardData()
