/*
 * Converts an offline type string to its mode object or mode name. Only "h5" and "contract" are
 * recognized; any other value, including null, yields null.
 */
package com.briretia.paylater.weboffline

import com.briretia.offlinepackage.OffLineMode

fun toOfflineMode(offlineType: String?): OffLineMode? {
    return when (offlineType) {
        "h5" -> ModeConfig.Web
        "contract" -> ModeConfig.Contract
        else -> null
    }
}

fun toModeName(offlineType: String?): String? {
    return when (offlineType) {
        "h5" -> "web"
        "contract" -> "contract"
        else -> null
    }
}
