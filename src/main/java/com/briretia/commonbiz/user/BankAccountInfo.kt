/*
 * Serializable bank account record whose Gson names match the property names; convertToMap copies
 * all three values into a map.
 */
package com.briretia.commonbiz.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BankAccountInfo(
    @SerializedName("status")
    var status: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("icNumber")
    var icNumber: String?
): Serializable {
    /**
     * Keys repeat the serialized names, and null values are stored rather than skipped.
     */
    fun convertToMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("status", status)
            put("type", type)
            put("icNumber", icNumber)
        }
    }
}
