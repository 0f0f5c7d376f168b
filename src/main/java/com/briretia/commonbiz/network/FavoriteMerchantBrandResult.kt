/*
 * Reports whether a merchant brand is a favorite; both fields are non-null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class FavoriteMerchantBrandResult(val merchantBrandId: String, val isFavorite: Boolean) :
    Serializable
