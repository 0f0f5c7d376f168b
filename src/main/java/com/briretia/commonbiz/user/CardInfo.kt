/*
 * Serializable single-field card status record whose status defaults to null and can be turned
 * into a one-entry map.
 */
package com.briretia.commonbiz.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardInfo(
    @SerializedName("status")
    var status: String? = null
): Serializable {
    /**
     * Always returns one "status" entry, even when it is null.
     */
    fun convertToMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("status", status)
        }
    }
}
