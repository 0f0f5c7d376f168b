/*
 * Country code and description, which Gson reads from the JSON keys "code" and "desc".
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Country(
    @field:SerializedName("code") val code: String?,
    @field:SerializedName("desc") val desc: String?
) : Serializable
