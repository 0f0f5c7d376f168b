/*
 * Holds a package's built-in, local and remote version strings, each nullable.
 */
package com.briretia.paylater.weboffline

import androidx.annotation.Keep

@Keep
data class OfflineResourceVersion(
    var buildIn: String? = null,
    var local: String? = null,
    var remote: String? = null
)
