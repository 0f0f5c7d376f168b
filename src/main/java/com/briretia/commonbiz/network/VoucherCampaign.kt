package com.briretia.commonbiz.network

/**
 * @param id Campaign ID
 * @param isClaimed Whether the campaign is claimed
 * @param vouchers List of vouchers
 */
data class VoucherCampaign(
    val id: String,
    val isClaimed: Boolean,
    val vouchers: List<Voucher> = listOf(),
) : RewardData()
