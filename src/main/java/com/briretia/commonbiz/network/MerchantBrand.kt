/*
 * Describes a merchant brand, kept under @Keep and Serializable, that maps its redirectType string
 * to an action enum and counts two brands as equal when their id matches. isFavorite, hasContent,
 * updated and dataIndex can change after construction, and dataIndex is @Transient, so Java
 * serialization leaves it out.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MerchantBrand(
    val actionUrl: String?,
    val actionUrl2: String?,
    val description: String?,
    val displayName: String?,
    val hasOfflineMerchant: Boolean = false,
    val id: String,
    val imageUrl: String?,
    var isFavorite: Boolean = false,
    val logoUrl: String? = null,
    val modelExtras: ModelExtras?,
    val opsCategories: List<String>? = null,
    val promoString: String?,
    val cashbackInfo: String? = null,
    val pointsInfo: String? = null,
    val onlineMerchant: OnlineMerchant? = null,
    var hasContent: Boolean = false,
    val hasSku: Boolean = false,
    val salesCampaigns: List<SalesCampaigns>?,
    var updated: Boolean?,
    val redirectType: String?,
    val distance: String?,
    val products: List<Sku>?,
    @Transient var dataIndex: Int = -1
) : Serializable {

    val actionType: MerchantBrandActionType
        get() {
            // The match is exact and case-sensitive, so null or a value such as "website" falls to
            // UNKNOWN.
            return when (redirectType) {
                "MERCHANT_HOMEPAGE" -> MerchantBrandActionType.MERCHANT_HOMEPAGE

                "WEBSITE" -> MerchantBrandActionType.WEBSITE

                else -> MerchantBrandActionType.UNKNOWN
            }
        }

    /**
     * The constructor value is not kept as a property, so only the constant name carries the
     * string.
     */
    enum class MerchantBrandActionType(value: String) {
        MERCHANT_HOMEPAGE("MERCHANT_HOMEPAGE"),
        WEBSITE("WEBSITE"),
        UNKNOWN("UNKNOWN")
    }

    /**
     * True only when redirectType is exactly WEBSITE.
     */
    fun isToWebShow() = actionType == MerchantBrandActionType.WEBSITE

    /**
     * Equality ignores every field but id and demands the exact class MerchantBrand, so two copies
     * with the same id but different isFavorite are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != MerchantBrand::class.java) return false
        val element = other as MerchantBrand
        if (!(id == element.id)) return false
        return true
    }

    /**
     * Hashes id alone, matching equals, so sets and map keys treat brands with the same id as one
     * entry.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        return result
    }
}
