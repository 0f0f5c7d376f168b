/*
 * Describes a button on broadcast content, read from JSON by Gson; type and display are non-null,
 * while title, link and both contract fields are nullable.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BroadcastButton(
    @SerializedName("type") val type: String,
    @SerializedName("display") val display: String,
    @SerializedName("title") val title: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("contractSignMethod") val contractSignMethod: String?,
    @SerializedName("contractCode") val contractCode:String?
) : Serializable
