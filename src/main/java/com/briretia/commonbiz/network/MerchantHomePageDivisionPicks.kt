/*
 * A single pick entry that holds only an optional image URL.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MerchantHomePageDivisionPicks(
    val imageUrl: String?,
) : Serializable
