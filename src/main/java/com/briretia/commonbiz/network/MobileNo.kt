/*
 * Holds prefix, areacode and nbr parts, each a nullable ValueMap, plus three string metadata
 * fields.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The three metadata strings default to empty only when the constructor omits them, and an
 * explicit null is still accepted.
 */
data class MobileNo(
    @SerializedName("prefix") val prefix: ValueMap?,
    @SerializedName("areacode") val areacode: ValueMap?,
    @SerializedName("nbr") val nbr: ValueMap?,
    @SerializedName("lastupdated") val lastupdated: String? = "",
    @SerializedName("source") val source: String? = "",
    @SerializedName("classification") val classification: String? = ""
) : Serializable
