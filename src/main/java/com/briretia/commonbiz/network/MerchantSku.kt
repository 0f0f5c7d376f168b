/*
 * SKU entry read by Gson, with every field nullable.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * imgUrl is filled from either the imgUrl or the imageUrl JSON key, and if both appear, the one
 * Gson reads last wins; on output it is always written as imgUrl.
 */
data class MerchantSku(
    @SerializedName("actionUrl")
    val actionUrl: String?,
    @SerializedName(value = "imgUrl", alternate = ["imageUrl"])
    val imgUrl: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("redirectUrl")
    val redirectUrl: String?,
    @SerializedName("extra")
    val extra: String?,
    @SerializedName("version")
    val version: String?
) : Serializable
