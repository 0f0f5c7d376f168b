/*
 * Carries merchant details that Gson reads from JSON keys named in the annotations. Every field is
 * nullable, so a missing key comes through as null rather than as a default value.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MerchantDetail(
    @SerializedName("actionUrl2")
    val actionUrl: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("merchantDescription")
    val merchantDescription: String?,
    @SerializedName("merchantLogoUrl")
    val merchantLogoUrl: String?,
    @SerializedName("redirectUrl")
    val redirectUrl: String?,
    @SerializedName("vouchers")
    val vouchers: List<Voucher>?,
    @SerializedName("isFavorite")
    val isFavorite: Boolean?,
    @SerializedName("cashbackInfo")
    val cashbackInfo: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("extra")
    val extra: String?,
) : Serializable
