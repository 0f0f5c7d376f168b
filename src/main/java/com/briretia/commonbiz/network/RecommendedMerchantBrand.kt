/*
 * Nullable, serializable record of a recommended merchant brand, with one helper that reads its
 * content flags.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class RecommendedMerchantBrand(
    val actionUrl: String?,
    val actionUrl2: String?,
    val displayName: String?,
    val hasContent: Boolean?,
    val hasMerchantHomePageCampaign: Boolean?,
    val hasOfflineMerchant: Boolean?,
    val hasOnlineMerchant: Boolean?,
    val hasSku: Boolean?,
    val id: String?,
    val imageUrl: String?,
    val logoUrl: String?,
    val onlineMerchant: RecommendedOnlineMerchant?,
    val opsCategories: List<String>?,
    val promoString: String?,
    val modelExtras: ModelExtras?,
    @Transient var dataIndex: Int = -1,
) : Serializable {
    /**
     * True only if hasOnlineMerchant is true and the other three flags are all explicitly false;
     * any null flag, such as an unset hasContent, gives false.
     */
    fun hasEmptyOnlineOutlet() = hasOnlineMerchant == true && hasContent == false &&
        hasSku == false && hasMerchantHomePageCampaign == false
}
