/*
 * Holds one cashback task card's display text, image URLs and timeline, all nullable, alongside
 * the raw CashbackCampaign they came from.
 */
package com.briretia.paylater.moudle.merchant.ui.adapter.provider

import com.briretia.commonbiz.network.CashbackCampaign

import java.io.Serializable

data class CashbackTaskVo(
    val title: String?,
    val detail: String?,
    val bizLineIconUrl: String?,
    val bizLineName: String?,
    val cashbackHighlight: String?,
    val heroImageUrl: String?,
    val timeline: CashbackTimeline?,
    val footerText: String?,
    val rawData: CashbackCampaign?
) : Serializable
