/*
 * Gson-mapped flag for a merchant's neutrinoOutlet status, which is null when the JSON omits that
 * key.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MerchantCusInfo(
    @SerializedName("neutrinoOutlet")
    val neutrinoOutlet: Boolean?,
) : Serializable
