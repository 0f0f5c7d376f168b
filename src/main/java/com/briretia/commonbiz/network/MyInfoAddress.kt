/*
 * Holds an address record read from JSON by Gson, where each property is filled from the key named
 * in its SerializedName annotation, such as lastupdated.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable with no default, so a key absent from the JSON leaves that property
 * null; Serializable permits Java serialization of instances.
 */
data class MyInfoAddress(
    @SerializedName("address") val address: String?,
    @SerializedName("block") val block: ValueMap?,
    @SerializedName("building") val building: ValueMap?,
    @SerializedName("classification") val classification: String?,
    @SerializedName("country") val country: Country?,
    @SerializedName("floor") val floor: ValueMap?,
    @SerializedName("lastupdated") val lastupdated: String?,
    @SerializedName("postal") val postal: ValueMap?,
    @SerializedName("source") val source: String?,
    @SerializedName("street") val street: ValueMap?,
    @SerializedName("type") val type: String?,
    @SerializedName("unit") val unit: ValueMap?
) : Serializable
