/*
 * Bundles a non-null merchant brand id and action string into one serializable request.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class FavoriteMerchantBrandReq(
    val merchantBrandId: String,
    val action: String,
) : Serializable
