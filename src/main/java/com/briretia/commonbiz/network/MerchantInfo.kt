/*
 * Merchant profile read by Gson, with each SerializedName matching its property name; every field
 * is nullable, so a key missing from the JSON leaves that field null.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With Java serialization, writing this object also writes each non-null Consent and cusInfo, and
 * these must be Serializable or writing fails.
 */
data class MerchantInfo(
    @SerializedName("actionUrl")
    val actionUrl: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("logoUrl")
    val logoUrl: String?,
    @SerializedName("coverUrl")
    val coverUrl: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("consents")
    val consents: List<Consent>?,
    @SerializedName("customizedContractUrl")
    val customizedContractUrl: String?,
    @SerializedName("merchantBrandId")
    val merchantBrandId: String?,
    @SerializedName("cusInfo")
    val cusInfo: MerchantCusInfo?
) : Serializable
