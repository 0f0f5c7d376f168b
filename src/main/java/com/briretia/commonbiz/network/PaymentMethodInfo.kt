/*
 * Holds a card, an optional bank account and other optional payment details, and can turn the card
 * and bank account into a string-keyed map.
 */
package com.briretia.commonbiz.network

import com.briretia.commonbiz.user.BankAccountInfo
import com.briretia.commonbiz.user.CardInfo
import java.io.Serializable

data class PaymentMethodInfo(val cardInfo: CardInfo,
                             val bankAccountInfo: BankAccountInfo?,
                             val applePayInfo: Any? = null,
                             val otcPcInfo: OtcPcInfo? = null) : Serializable {
    fun convertToMap(): Map<String, Any?> {
        // Only the cardInfo and bankAccountInfo keys are written; applePayInfo and otcPcInfo are
        // left out.
        val map = mutableMapOf<String, Any?>()
        map["cardInfo"] = cardInfo.convertToMap()
        // A null bank account still adds this key, with a null value.
        map["bankAccountInfo"] = bankAccountInfo?.convertToMap()
        return map
    }
}
