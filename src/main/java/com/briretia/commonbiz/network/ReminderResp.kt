package com.briretia.commonbiz.network

import j7.c_2
import java.io.Serializable
import java.util.LinkedHashMap

data class ReminderResp(
    @field:c_2("message") val message: Message?,
    @field:c_2("voucher") val voucher: VoucherReminder?,
    @field:c_2("atomePlus") val atomePlus: AtomePlus?,
    @field:c_2("overpaidWithdraw") val overpaidWithdraw: OverpaidWithdraw?,
    val following: Following?,
    val paymentPassword: PaymentPassword?,
    val securePasscode: SecurePasscode?,
    val insurance: Insurance?

) : Serializable {
    /**
     * Keys are always present, mapped to null when a section is absent; LinkedHashMap keeps them
     * in insertion order.
     */
    fun convertToMap(): Map<String, Any?> {
        val mapWrapper = LinkedHashMap<String, Any?>()
        mapWrapper["message"] = message?.convertToMap()
        mapWrapper["voucher"] = voucher?.convertToMap()
        mapWrapper["atomePlus"] = atomePlus?.convertToMap()
        mapWrapper["overpaidWithdraw"] = overpaidWithdraw?.convertToMap()
        mapWrapper["following"] = following?.convertToMap()
        mapWrapper["paymentPassword"] = paymentPassword?.convertToMap()
        mapWrapper["insurance"] = insurance?.convertToMap()
        return mapWrapper
    }
}
