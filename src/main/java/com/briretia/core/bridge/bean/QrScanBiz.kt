/*
 * Resolves a name to a constant by case-insensitive match on the constant name, not bizType,
 * falling back to UnSupported.
 */
package com.briretia.core.bridge.bean

enum class QrScanBiz(val bizType: String) {
    Card("CARD"),
    BNPL("BNPL"),
    Cash("CASH"),
    UnSupported("NULL");

    companion object {
        fun fromName(name: String?): QrScanBiz {
            if (name.isNullOrBlank()) return UnSupported
            return entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UnSupported
        }
    }
}
