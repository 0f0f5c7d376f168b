/*
 * Holds one display flag; convertToMap returns it in a new map under the key "isDisplay".
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class SecurePasscode(val isDisplay: Boolean) : Serializable {

    fun convertToMap(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("isDisplay", isDisplay)
        }
    }
}
