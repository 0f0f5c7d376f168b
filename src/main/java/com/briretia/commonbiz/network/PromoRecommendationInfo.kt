/*
 * Groups a required title with a nullable list of promo recommendations.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PromoRecommendationInfo(
    val title: String,
    val recommendations: List<PromoRecommendation>?,
) : Serializable
