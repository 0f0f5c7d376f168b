/*
 * Three internal states for a configuration request: none, requested and finished.
 */
package com.briretia.offlinepackage.context

internal enum class ConfigStatus {
    None,
    request,
    finished
}
