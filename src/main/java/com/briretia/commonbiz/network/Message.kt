/*
 * Holds nullable count, totalCount and version values, read by Gson from JSON keys of the same
 * names.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Message(
    @SerializedName("count") var count: Int?,
    @SerializedName("totalCount") var totalCount: Int?,
    @SerializedName("version") var version: Long?
) : Serializable {
    /**
     * Builds a fresh map under the JSON key names, so all three keys are always present, even when
     * their values are null.
     */
    fun convertToMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            this["count"] = count
            this["totalCount"] = totalCount
            this["version"] = version
        }
    }
}
