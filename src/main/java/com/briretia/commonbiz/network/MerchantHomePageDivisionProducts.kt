/*
 * One product entry whose image, price and instalment text are all nullable strings.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MerchantHomePageDivisionProducts(
    val imageUrl: String?,
    val price: String?,
    val instalmentInfo: String?,
) : Serializable
