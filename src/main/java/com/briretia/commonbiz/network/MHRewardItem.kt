/*
 * Groups a type string with nullable voucher, reward-center and points campaign lists, deals and
 * cashback info.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MHRewardItem(
    val type: String,
    val voucherCampaigns: List<VoucherCampaign>?,
    val rewardCenterCampaigns: List<RewardCenterCampaign>?,
    val pointsCampaigns: List<PointsCampaign>?,
    val deals: List<Deals>?,
    val cashbackInfo: CashbackInfo?,
) : Serializable
