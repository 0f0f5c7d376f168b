/*
 * Serializable, titled list of recommended merchant brands. The list and the title may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentRecommendation(
    val recommendations: List<RecommendedMerchantBrandData>?,
    val title: String?
) : Serializable
