/*
 * Serializable top-section settings that Gson reads from the JSON keys bgImageUrl, icons and
 * theme.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TopConfig(
    @SerializedName("bgImageUrl")
    val bgImageUrl: String,
    @SerializedName("icons")
    var icons: MutableList<Icon>,
    @SerializedName("theme")
    val theme: String
) : Serializable
