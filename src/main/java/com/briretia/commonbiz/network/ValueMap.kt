/*
 * Wraps one nullable string, written by Gson under the JSON key "value", defaulting to empty.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ValueMap(
    @field:SerializedName("value")
    val value: String? = "",
) : Serializable
