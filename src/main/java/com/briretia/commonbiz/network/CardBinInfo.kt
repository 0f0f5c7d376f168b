/*
 * requiredCardBinding defaults to false when not passed; the minimum amount string and currency
 * may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CardBinInfo(
    val requiredCardBinding: Boolean = false,
    val minAmountString: String?,
    val currency: String?
) : Serializable
