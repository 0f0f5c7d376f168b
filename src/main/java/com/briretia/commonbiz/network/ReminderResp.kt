/*
 * Gson-mapped response bundling optional reminder sections, which convertToMap flattens into an
 * ordered map keyed by section name.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.LinkedHashMap

data class ReminderResp(
    @field:SerializedName("message") val message: Message?,
    @field:SerializedName("voucher") val voucher: VoucherReminder?,
    @field:SerializedName("atomePlus") val atomePlus: AtomePlus?,
    @field:SerializedName("overpaidWithdraw") val overpaidWithdraw: OverpaidWithdraw?,
    val following: Following?,
    val paymentPassword: PaymentPassword?,
    val securePasscode: SecurePasscode?,
    val insurance: Insurance?

) : Serializable {
    /**
     * Each section converts through its own convertToMap; a null section still gets its key with a
     * null value, so the map always holds all eight keys.
     */
    fun convertToMap(): Map<String, Any?> {
        // LinkedHashMap keeps insertion order, so keys come out in the order written below.
        val mapWrapper = LinkedHashMap<String, Any?>()
        mapWrapper["message"] = message?.convertToMap()
        mapWrapper["voucher"] = voucher?.convertToMap()
        mapWrapper["atomePlus"] = atomePlus?.convertToMap()
        mapWrapper["overpaidWithdraw"] = overpaidWithdraw?.convertToMap()
        mapWrapper["following"] = following?.convertToMap()
        mapWrapper["paymentPassword"] = paymentPassword?.convertToMap()
        mapWrapper["securePasscode"] = securePasscode?.convertToMap()
        mapWrapper["insurance"] = insurance?.convertToMap()
        return mapWrapper
    }
}
