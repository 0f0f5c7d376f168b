/*
 * Holds a merchant brand together with a nullable date stored as a Long.
 */
package com.briretia.paylater.moudle.merchant.data

import com.briretia.commonbiz.network.MerchantBrand

data class MerchantHistory(
    val date: Long?,
    val merchant: MerchantBrand
)
