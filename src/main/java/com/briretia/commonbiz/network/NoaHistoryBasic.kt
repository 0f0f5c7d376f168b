/*
 * Gson-mapped, serializable record of classification, source, last-update text and a list of Noas
 * entries.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoaHistoryBasic(
    @SerializedName("classification")
    val classification: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("lastupdated")
    val lastupdated: String?,
    @SerializedName("noas")
    val noas: List<Noas?>?
) : Serializable
