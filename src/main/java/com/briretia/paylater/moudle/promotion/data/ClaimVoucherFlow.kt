/*
 * Wraps the campaign reward claim in a cold flow that emits its single response, always sending
 * the fixed selection request body.
 */
package com.briretia.paylater.moudle.promotion.data

import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.ClaimVoucherReq
import kotlinx.coroutines.flow.flow

fun PromotionRepo.claimVoucher(
    campaignId: String
) = flow {
    emit(
        apiFactory.getService(ApiService::class.java).claimCampaignReward(
            campaignId,
            ClaimVoucherReq("VOUCHER_SELECTION")
        )
    )
}
