/*
 * Gson-mapped category that nests copies of itself in subCategories, forming a tree.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only actionUrl and subCategories carry Kotlin defaults; the other three must be passed.
 */
data class Category(
    @SerializedName("actionUrl") val actionUrl: String = "",
    @SerializedName("categoryName")
    val categoryName: String,
    @SerializedName("id") val id: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("subCategories") val subCategories: List<Category>? = null
) : Serializable
