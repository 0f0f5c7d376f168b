/*
 * Immutable, serializable value for a merchant brand with its vouchers, tabs and counts.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * Java serialization of an instance also requires TagInfo, Voucher and the other nested types to
 * be serializable.
 */
data class MerchantBrandV3(
    val id: String,
    val displayName: String,
    val logoUrl: String?,
    val imageUrl: String?,
    val description: String?,
    val isFavorite: Boolean,
    val followerCount: Int,
    val offlineCount: Int,
    val tagInfo: TagInfo,
    val vouchers: List<Voucher>?,
    val onlineMerchant: OnlineMerchant?,
    val tabs: List<MerchantTabContent>?,
    val distance: String?,
) : Serializable
