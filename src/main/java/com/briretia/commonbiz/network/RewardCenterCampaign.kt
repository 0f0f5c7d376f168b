/*
 * Reward-center campaign entry, a RewardData subtype carrying required points and a voucher.
 */
package com.briretia.commonbiz.network

data class RewardCenterCampaign(
    val id: String?,
    val actionUrl: String?,
    val requiredPoints: Int?,
    val voucher: Voucher?
) : RewardData()
