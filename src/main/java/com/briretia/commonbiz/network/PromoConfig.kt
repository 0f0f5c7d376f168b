/*
 * Holds display settings for a promotion tag. It is Serializable, and Gson reads and writes
 * textLine under the JSON key "textline".
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoConfig(
    val tag: String?,
    val tagColor: String?,
    val tagBgColor: String?,
    @SerializedName("textline")
    val textLine: String?,
    val textlineIconUrl: String?,
    val tagType: String?,
    val icon: String?,
    val priority: Int,
) : Serializable
