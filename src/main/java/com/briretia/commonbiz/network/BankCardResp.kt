/*
 * Serializable record of a stored card with brand, issuer, expiry, last4 and optional redirect
 * fields.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * isDefault is the only var, so it alone can change after construction.
 */
data class BankCardResp(
    val agent: String,
    val brand: String?,
    val country: String,
    val expMonth: String,
    val expYear: String,
    val funding: String,
    val id: String,
    var isDefault: Boolean,
    val issuer: String?,
    val last4: String?,
    val brandLogoUrl: String?,
    val sourceId: String,
    val threeDSRedirectUrl: String?,
    val thirdPartyRef: String?,
    val redirectHtml:String?

) : Serializable
