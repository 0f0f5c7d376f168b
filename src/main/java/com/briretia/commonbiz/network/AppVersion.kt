/*
 * Carries nullable Android min and max version strings with their messages, and can copy all four
 * into a map.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AppVersion(
    @SerializedName("androidMinVersion")
    val androidMinVersion: String?,
    @SerializedName("androidMaxVersion")
    val androidMaxVersion: String?,
    @SerializedName("minVersionMessage")
    val minVersionMessage: String?,
    @SerializedName("maxVersionMessage")
    val maxVersionMessage: String?
) : Serializable {
    /**
     * Builds a new mutable map keyed by the same names as the JSON keys; a null field still gets
     * an entry, holding null.
     */
    fun convertToMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["androidMinVersion"] = androidMinVersion
        map["androidMaxVersion"] = androidMaxVersion
        map["minVersionMessage"] = minVersionMessage
        map["maxVersionMessage"] = maxVersionMessage
        return map
    }
}
