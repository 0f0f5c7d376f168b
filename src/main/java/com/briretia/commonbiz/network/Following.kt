/*
 * Holds a single updated flag, which defaults to false, and can turn it into a map.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class Following(
    val updated: Boolean = false,
) : Serializable {
    /**
     * Builds a new map on each call with the single key updated, so a default instance gives
     * updated=false.
     */
    fun convertToMap(): Map<String, Any> {
        return mutableMapOf<String, Any>().also {
            it["updated"] = updated
        }
    }
}
