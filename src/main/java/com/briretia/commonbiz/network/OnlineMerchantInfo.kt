/*
 * Holds one online merchant's display data, promotions, outlets and banners, and is Serializable
 * so the whole object can be passed or stored as one value.
 */
package com.briretia.commonbiz.network

import com.briretia.commonbiz.user.Address
import java.io.Serializable

/**
 * isFavorite is the only var, so favorite state can change in place; constructor calls that omit
 * them get zero promotions and a null merchantChanel.
 */
data class OnlineMerchantInfo(
    val id: String,
    val vouchers: List<Voucher>?,
    val rewardInfos: List<MHRewardItem>?,
    val totalPromoCount: Int = 0,
    val displayName: String,
    val logoUrl: String?,
    var isFavorite: Boolean = false,
    val offlineMerchants: List<OfflineOutlet>?,
    val favoritePages: List<FavoritePage>?,
    val address: Address?,
    val banners: List<Banner>?,
    val merchantChanel: String? = null,
    val guidanceInfo: GuidanceInfo?,
    val afMerchantPlatform: String?
) : Serializable
