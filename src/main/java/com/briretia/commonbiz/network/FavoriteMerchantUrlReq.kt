/*
 * Favorite-page request: brand id and action are required, while title, url and image are
 * optional.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class FavoriteMerchantUrlReq(
    val merchantBrandId: String,
    val title: String?,
    val url: String?,
    val action: String,
    val imageUrl: String?,
) : Serializable
