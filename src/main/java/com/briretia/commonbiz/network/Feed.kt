/*
 * One feed entry whose type string sets its kind, with optional category, deal, banner and
 * merchant-brand payloads; Gson maps each JSON key by its SerializedName.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field except type is nullable, so payloads absent from a given feed kind stay null.
 */
data class Feed(
    @SerializedName("type")
    val type: String,

    @SerializedName("isContainer")
    val isContainer: Boolean?,

    @SerializedName("categories")
    val categories: MutableList<Category>?,

    @SerializedName("dealBlock")
    val dealBlock:DealBlock?,

    @SerializedName("banners")
    val banners:MutableList<Banner>?,

    @SerializedName("merchantBrand")
    val merchantBrand:MerchantBrand?,

    @SerializedName("followingMerchantBrands")
    val followingMerchantBrands:MutableList<MerchantBrand>?,

    @SerializedName("selectedMerchantBrands")
    val selectedMerchantBrands:MutableList<SelectedMerchantBrand>?
    ): Serializable
