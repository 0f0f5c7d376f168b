/*
 * Serializable banner record whose properties are bound by Gson to JSON keys of identical name.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * name, sourceType and sourceUrl are non-null types, while actionUrl, imageUrl, id and location
 * accept null.
 */
data class Banner(
    @SerializedName("actionUrl")
    val actionUrl: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("sourceType")
    val sourceType: String,
    @SerializedName("sourceUrl")
    val sourceUrl: String,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("location")
    val location: String?
) : Serializable
