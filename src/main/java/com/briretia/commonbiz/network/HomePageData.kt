/*
 * Page payload that Gson fills from JSON: two optional sections, a list of Feed items and a type
 * string.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SerializedName fixes each JSON key, so renaming a property does not change the key read.
 */
data class HomePageData(
    @SerializedName("topConfig") val topConfig: TopConfig?,
    @SerializedName("topPromos") val topPromos: TopPromos?,
    @SerializedName("feeds") val feeds: List<Feed>,
    @SerializedName("type") val type: String
) : Serializable
