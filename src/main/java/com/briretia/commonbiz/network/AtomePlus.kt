/*
 * Holds a nullable points total that Gson reads from "totalPoints". convertToMap copies it into a
 * new one-entry map, keeping a null value.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AtomePlus(
    @SerializedName("totalPoints")
    val totalPoints: Int?,
) : Serializable {
    fun convertToMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["totalPoints"] = totalPoints
        return map
    }
}
