/*
 * Carries one serializable boolean, displayEntry, and exposes it as a one-entry map under that
 * key.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentPassword(val displayEntry: Boolean) : Serializable {
    fun convertToMap(): Map<String, Any> = mutableMapOf<String, Any>(
        "displayEntry" to this.displayEntry
    )
}
