/*
 * Serializable cashback campaign data in which every field is nullable, including the
 * trackedInDays and getCashbackDays counts.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CashbackCampaign(
    val title: String?,
    val tag: String?,
    val trackedInDays: Int?,
    val getCashbackDays: Int?,
    val tip: String?,
    val bizLineText: String?,
    val bizLineIconUrl: String?,
    val imageUrl: String?,
    val id: String?,
    val detail: String?
) : Serializable
