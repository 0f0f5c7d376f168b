/*
 * Holds one broadcast read from JSON by Gson: its id, target locations, frequency and cta content.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Broadcast(
    @SerializedName("id") val id: String,
    @SerializedName("locations") val locations: List<String>,
    @SerializedName("frequency") val frequency: String,
    @SerializedName("cta") val cta: BroadcastContent
) : Serializable {
    /**
     * Equality rests on id alone, so two broadcasts sharing an id count as equal even if their
     * locations, frequency or cta differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Broadcast) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return true
    }

    /**
     * Hashes only the id, matching equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
