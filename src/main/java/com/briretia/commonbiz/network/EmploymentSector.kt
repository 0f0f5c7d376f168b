/*
 * Carries an employment sector value with its classification, source and last-update text, every
 * field nullable.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SerializedName fixes the JSON keys, so renaming a property won't change them.
 */
data class EmploymentSector(
    @SerializedName("value")
    val value: String?,
    @SerializedName("classification")
    val classification: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("lastupdated")
    val lastupdated: String?
) : Serializable
