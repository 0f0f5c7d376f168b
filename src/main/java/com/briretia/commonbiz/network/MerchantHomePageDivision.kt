/*
 * Merchant home-page division data; followed is a var, so it can be changed on an existing
 * instance.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MerchantHomePageDivision(
    val id: String,
    val displayName: String,
    val logoUrl: String,
    var followed: Boolean,
    val detail: MerchantHomePageDivisionDetail?,
    val promoString: String?
) : Serializable
