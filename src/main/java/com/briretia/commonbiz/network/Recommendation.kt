/*
 * Recommendation entry whose type is required while banners and merchant brand may be null; Gson
 * maps each field from the JSON key of the same name.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Recommendation(
    @SerializedName("banners")
    val banners: List<Banner>?,
    @SerializedName("merchantBrand")
    val merchantBrand: MerchantBrand?,
    @SerializedName("type")
    val type: String
) : Serializable
