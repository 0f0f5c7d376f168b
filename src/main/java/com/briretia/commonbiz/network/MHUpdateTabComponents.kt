/*
 * Carries one tab update as a Serializable value; only type is required, and every content group
 * may be null when absent.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MHUpdateTabComponents(
    val type: String,
    val offlineMerchants: List<OfflineOutlet>?,
    val productsInfo: MHProductsComponent?,
    val rewardInfos: List<MHRewardItem>?,
    val contentTabs: List<MHContentTabs>?,
    val banners: List<Banner>?,
    val marketingFeeds: List<MarketingFeed>?
) : Serializable
