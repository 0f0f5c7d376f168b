/*
 * Division detail whose product and pick lists may be null and can be reassigned.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MerchantHomePageDivisionDetail(
    val type: String,
    var products: List<MerchantHomePageDivisionProducts>?,
    var picks: List<MerchantHomePageDivisionPicks>?,
) : Serializable
