/*
 * Holds one attribute record that Gson parses from the JSON keys named in the annotations.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists: keys missing from the JSON
 * keep empty strings, while explicit JSON nulls still give null.
 */
data class MyInfoAttribute(
    @SerializedName("lastupdated") val lastupdated: String? = "",
    @SerializedName("source") val source: String? = "",
    @SerializedName("classification") val classification: String? = "",
    @SerializedName("code") val code: String? = "",
    @SerializedName("desc") val desc: String? = "",
    @SerializedName("value") val value: String? = ""
): Serializable
