/*
 * Serializable flag for whether a payment password exists; convertToMap builds a new mutable map
 * holding that flag under the key "exist".
 */
package com.briretia.commonbiz.user

import java.io.Serializable

data class PaymentPassword(val exist: Boolean) : Serializable {
    fun convertToMap() =
        mutableMapOf<String, Any>().apply {
            put("exist", exist)
        }
}
