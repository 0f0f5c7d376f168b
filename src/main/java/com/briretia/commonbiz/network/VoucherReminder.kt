/*
 * Voucher counts and a new-item flag, each nullable, read by Gson from same-named fields and
 * convertible to a map.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.LinkedHashMap

data class VoucherReminder(

    @field:SerializedName("availableCount")
    val availableCount: Int?,

    @field:SerializedName("historyCount")
    val historyCount: Int?,

    @field:SerializedName("hasNew")
    val hasNew: Boolean?
) : Serializable {
    fun convertToMap(): Map<String, Any?> {
        // LinkedHashMap keeps insertion order and stores null values as entries.
        return LinkedHashMap<String, Any?>().apply {
            put("availableCount", availableCount)
            put("historyCount", historyCount)
            put("hasNew", hasNew)
        }
    }
}
