/*
 * Groups MerchantBrand items under a Long date. Because the list is mutable, changing it later
 * also changes equals and hashCode.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HistoryGroup(
    val date: Long,
    val merchantBrands: MutableList<MerchantBrand>
) : Serializable
