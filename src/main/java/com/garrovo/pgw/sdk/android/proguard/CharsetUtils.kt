package com.garrovo.pgw.sdk.android.proguard

/** Reads the charset parameter of a MIME type. */
object CharsetUtils {
    /** The charset named in [mimeType] ("application/json; charset=UTF-8"), else [defaultCharset]. */
    fun resolve(mimeType: String, defaultCharset: String): String {
        for (part in mimeType.split(";").drop(1)) {
            val pair = part.trim().split("=", limit = 2)
            if (pair.size == 2 && pair[0].trim().equals("charset", true)) {
                return pair[1].trim().trim('"')
            }
        }
        return defaultCharset
    }
}
