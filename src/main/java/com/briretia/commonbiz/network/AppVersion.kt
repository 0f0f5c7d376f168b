package com.briretia.commonbiz.network

import androidx.annotation.Keep
import j7.c_2
import java.io.Serializable

@Keep
data class AppVersion(
    @c_2("androidMinVersion")
    val androidMinVersion: String?,
    @c_2("androidMaxVersion")
    val androidMaxVersion: String?,
    @c_2("minVersionMessage")
    val minVersionMessage: String?,
    @c_2("maxVersionMessage")
    val maxVersionMessage: String?
) : Serializable {
    /**
     * The keys repeat the property names. Each call builds a new mutable map, and null values stay
     * as entries rather than being dropped.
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
