/*
 * Serializable model of one supported payment scheme, holding nullable display, brand, logo and
 * amount-limit fields that the accessor methods return.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentMethodSupportedSchemes(
    val displayName: String?,
    val supportedBrand: String?,
    val supportedRelatedBrands: List<String>?,
    val suggested: Boolean?,
    val logoUrl: String?,
    val storePIUrl: String?,
    val minAmount: String?,
    val maxAmount: String?,
    val minAmountValue: Double?,
    val maxAmountValue: Double?
) : Serializable {
    fun logo(): String? {
        return logoUrl
    }

    fun maxAmount(): String? {
        return maxAmount
    }

    fun minAmount(): String? {
        return minAmount
    }

    fun name(): String {
        // A null displayName becomes an empty string, so callers always get non-null text.
        return displayName ?: ""
    }
}
