/*
 * Gson fills these nullable strings by key name; amount stays text, so callers parse it.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Promo(
    @SerializedName("amount") val amount: String?,
    @SerializedName("currency")  val currency: String?,
    @SerializedName("type") val type: String?
): Serializable
