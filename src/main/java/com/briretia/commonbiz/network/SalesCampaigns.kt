/*
 * Serializable sales campaign with required id and claim flag, and optional vouchers.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SalesCampaigns(
    val id: String,
    val isClaimed: Boolean,
    val vouchers: List<Voucher>?
) : Serializable
