/*
 * Gson-mapped item shown inside a MultiContainer, carrying its links, images, SKUs and promotion.
 * getPromoTagString turns the promotion data into a display tag.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MultiContent(
    @SerializedName("actionUrl")
    val actionUrl: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("merchantLogoPath")
    val merchantLogoPath: String?,
    @SerializedName("merchantLogoUrl")
    val merchantLogoUrl: String?,
    @SerializedName("redirectUrl")
    val redirectUrl: String?,
    @SerializedName("skuList")
    val skuList: List<MerchantSku>?,
    @SerializedName("extra")
    val extra: String?,
    @SerializedName("promo")
    val promo: Promo?,
    @SerializedName("promoString")
    val promoString: String?
) : Serializable {

    // An explicit promoString wins; otherwise the tag is built from the promo's type and amount
    fun getPromoTagString(): String? = when {
        promoString != null -> promoString
        // With no promoString and no promo, there is no tag.
        promo == null -> null
        // Type matching is exact and case-sensitive; an amount of 15 gives "15% OFF".
        promo.type == "PERCENTAGE" -> "${promo.amount}% OFF"
        // MULTIPLE ignores the amount and always shows this fixed label.
        promo.type == "MULTIPLE" -> "Vouchers"
        // The first $ is literal, so an amount of 5 gives "S$5 OFF"; any other type yields null.
        promo.type == "AMOUNT" -> "S$${promo.amount} OFF"
        else -> null
    }
}
