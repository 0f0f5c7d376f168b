/*
 * Describes one purchasable item parsed by Gson, with prices kept as preformatted strings and an
 * action URL chosen from two JSON keys.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property names are crossed: actionUrl reads the JSON key actionUrl2, while minorActionUrl
 * reads actionUrl.
 */
data class Sku constructor(
    @SerializedName("actionUrl2") val actionUrl: String?,
    @SerializedName("actionUrl") val minorActionUrl: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("originalPriceString") val originalPriceString: String?,
    @SerializedName("profileUrl") val profileUrl: String?,
    @SerializedName("redirectUrl") val redirectUrl: String?,
    @SerializedName("sellingPricePerInstalment") val sellingPricePerInstalment: String?,
    @SerializedName("sellingPriceString") val sellingPriceString: String?,
    @SerializedName("version") val version: String?,
    @SerializedName("extra")val extra: String?,
    @SerializedName("profileWidth")val profileWidth: Int?,
    @SerializedName("profileHeight")val profileHeight: Int?
) : Serializable {

    /**
     * Prefers the actionUrl2 value and falls back to the actionUrl value when it is null, so the
     * result is null only when both are missing.
     */
    fun getAvailableActionUrl(): String? {
        if (actionUrl == null) return minorActionUrl
        return actionUrl
    }

}
