/*
 * Holds nullable payment code details: brand, logo URL, confirmation number, display name and
 * store URL.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PCInfo(
    val pcBrand: String?,
    val logoUrl: String?,
    val confirmationNumber: String?,
    val paymentCode: String?,
    val displayName: String?,
    val storePIUrl: String?
) : Serializable
