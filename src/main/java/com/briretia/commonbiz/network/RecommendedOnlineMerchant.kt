/*
 * Serializable record of an online merchant's display name and redirect URL, both nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class RecommendedOnlineMerchant(
    val displayName: String?,
    val redirectUrl: String?
) : Serializable
