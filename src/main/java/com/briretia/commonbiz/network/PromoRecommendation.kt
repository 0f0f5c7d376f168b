/*
 * Holds a required type string and two nullable payloads: a merchant brand and a merchant home
 * page division.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PromoRecommendation(
    val type: String,
    val merchantBrand: RecommendedMerchantBrand?,
    val merchantHomePageDivision: MerchantHomePageDivision?,
) : Serializable {
    /**
     * Type names that match the two payload fields.
     */
    companion object {
        const val MERCHANT_BRAND = "MERCHANT_BRAND"
        const val MHP_DIVISION = "MHP_DIVISION"
    }
}
