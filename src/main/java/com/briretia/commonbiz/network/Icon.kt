/*
 * Serializable icon entry whose Gson JSON keys match the property names; only iconUrl may be null.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Icon(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("actionUrl")
    val actionUrl: String,
    @SerializedName("updated")
    var updated: Boolean = false
) : Serializable
