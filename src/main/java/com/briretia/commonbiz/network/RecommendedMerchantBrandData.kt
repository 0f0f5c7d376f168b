/*
 * Serializable pair of an optional merchant brand and a nullable type string.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class RecommendedMerchantBrandData(
    val merchantBrand: RecommendedMerchantBrand?,
    val type: String?
) : Serializable
