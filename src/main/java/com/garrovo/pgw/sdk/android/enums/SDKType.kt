/*
 * Two SDK kinds, each carrying a type string equal to its name.
 */
package com.garrovo.pgw.sdk.android.enums

internal enum class SDKType(val type: String) {
    CORE("CORE"), UI("UI")
}
