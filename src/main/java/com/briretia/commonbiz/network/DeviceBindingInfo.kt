/*
 * Serializable device binding flags that can be turned into a map.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class DeviceBindingInfo(
    val exist: Boolean,
    val hadEnabledDeviceBio: Boolean,
) : Serializable {
    fun convertToMap(): Map<String, Any> {
        // Only hadEnabledDeviceBio goes into the map, and exist is left out.
        return mutableMapOf<String, Any>().also {
            it["hadEnabledDeviceBio"] = hadEnabledDeviceBio
        }
    }
}
