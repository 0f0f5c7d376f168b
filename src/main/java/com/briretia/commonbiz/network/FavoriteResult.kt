/*
 * Reports whether a merchant is a favorite; both fields are non-null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class FavoriteResult(val merchantId: String, val isFavorite: Boolean) : Serializable
