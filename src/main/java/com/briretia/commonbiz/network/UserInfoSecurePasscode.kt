/*
 * Describes whether a secure passcode exists and whether it serves payments.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class UserInfoSecurePasscode(
    val exist: Boolean,
    val usedForPayment: Boolean?
) : Serializable {
    /**
     * usedForPayment stays in the map even when null.
     */
    fun convertToMap(): Map<String, Any?> {
        val data: MutableMap<String, Any?> = mutableMapOf()
        data["exist"] = exist
        data["usedForPayment"] = usedForPayment
        return data
    }
}
