/*
 * Holds a merchant record read from JSON through Gson's SerializedName keys, kept Serializable,
 * and derives a short promotion label from it. Every field is nullable, so a missing key leaves
 * that field null.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Merchant(
    @SerializedName("actionUrl") val actionUrl: String?,
    @SerializedName("categoryName") val categoryName: String?,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("merchantId") val merchantId: String?,
    @SerializedName("merchantLogoUrl") val merchantLogoUrl: String?,
    @SerializedName("promo") val promo: Promo?,
    @SerializedName("promoString") val promoString: String?,
    @SerializedName("skuList") val skuList: List<MerchantSku>?,
    @SerializedName("type") val type: String?,
    @SerializedName("version") val version: String?,
    @SerializedName("extra") val extra: String?
) : Serializable {
    val promoTagString: String?
        get() {
            // A non-null promoString wins outright, even when empty, so promo is only consulted
            // when promoString is null.
            promoString?.let {
                return it
            }
            // For example, type AMOUNT with amount 5 gives "S$5 OFF", PERCENTAGE with 20 gives
            // "20% OFF", and MULTIPLE ignores amount.
            when (promo?.type) {
                "AMOUNT" -> {
                    return "S$${promo!!.amount} OFF"
                }
                "PERCENTAGE" -> {
                    return "${promo!!.amount}% OFF"
                }
                "MULTIPLE" -> {
                    return "Vouchers"
                }
            }
            // A null promo or any other type yields no label.
            return null
        }
}
