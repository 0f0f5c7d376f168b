/*
 * Holds one Serializable marketing feed entry; every field, including the nested tasks, banners
 * and cashback campaign, may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MarketingFeed(
    val id: String?,
    val reference: String?,
    val type: String?,
    val tag: String?,
    val title: String?,
    val subTitle: String?,
    val location: String?,
    val segments: String?,
    val tasks: List<SubTask>?,
    val banners: List<Banner>?,
    val cashbackCampaign: CashbackCampaign?
) : Serializable
