/*
 * Serializable promo payload: two required text strings, while the banner list and the
 * recommendation info may each be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentSuccessPromo(
    val redeemVoucherText: String,
    val luckyDrawText: String,
    val banners: List<PromoBanner>?,
    val recommendationInfo: PromoRecommendationInfo?
) : Serializable
