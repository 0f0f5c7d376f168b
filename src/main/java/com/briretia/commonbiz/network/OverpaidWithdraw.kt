/*
 * Models a withdrawable overpaid balance with Gson field names and can copy its three fields into
 * a map.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OverpaidWithdraw(
    @SerializedName("displayEntry") val displayEntry: Boolean = false,
    @SerializedName("balance") val balance: String?,
    @SerializedName("currency") val currency: String?
) : Serializable {
    /**
     * LinkedHashMap keeps insertion order (displayEntry, balance, currency); a null balance or
     * currency stays as a null value, not a missing key.
     */
    fun convertToMap(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        map["displayEntry"] = displayEntry
        map["balance"] = balance
        map["currency"] = currency
        return map
    }
}
