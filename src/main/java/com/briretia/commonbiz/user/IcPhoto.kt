/*
 * Serializable photo reference holding a path and a URL; convertToMap exposes both, and isValid
 * requires both.
 */
package com.briretia.commonbiz.user

import java.io.Serializable

data class IcPhoto(
    var path: String?,
    var url: String?
): Serializable {
    fun convertToMap(): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            put("path", path)
            put("url", url)
        }
    }

    /**
     * Returns false when either value is null or empty; for example, path "a" with url "" fails.
     */
    fun isValid(): Boolean {
        return !path.isNullOrEmpty() && !url.isNullOrEmpty()
    }
}
