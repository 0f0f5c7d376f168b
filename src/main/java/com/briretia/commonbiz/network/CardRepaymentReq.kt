/*
 * Serializable repayment request; only logoUrl, displayName and storePIUrl can be reassigned after
 * construction.
 */
package com.briretia.commonbiz.network

import java.io.Serializable
import kotlin.text.Regex

class CardRepaymentReq(
    val amount: Number,
    val cardId: String?,
    val paymentMethodType: String?,
    val pcBrand: String?,
    val repaymentOptionType: String?,
    var logoUrl: String? = null,
    var displayName: String? = null,
    var storePIUrl: String? = null,
    val priceResultId: String? = null
) : Serializable {

    /**
     * 金额判断
     */
    fun amountValid(): Boolean {
        val amount = amount.toString()
        // The whole string must match, so 12 and 12.50 pass, while -3, .5 and 1.0E10 fail.
        return amount.matches(Regex("\\d+|(\\d+[.]\\d+)"))
    }
}
