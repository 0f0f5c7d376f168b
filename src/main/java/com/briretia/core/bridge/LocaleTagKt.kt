/*
 * Turns a Locale into a lowercase, hyphen-separated tag.
 */
package com.briretia.core.bridge

import java.util.Locale

fun Locale.toLocaleTag(): String {
    val raw = this.toString()
    val formatted = raw.replace('_', '-')

    // Example: Locale("in", "ID") gives "in_ID", then "in-ID"; that matches, so the tag becomes
    // "id-ID" and finally returns "id-id".
    val tag =
        if (formatted.lowercase(Locale.ROOT) == "in-id") "id-ID" else formatted

    return tag.lowercase(Locale.ROOT)
}
