/*
 * Pairs a non-null merchant id with a non-null action string, serializable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class FavoriteMerchantReq(
    val merchantId: String,
    val action: String,
) : Serializable
