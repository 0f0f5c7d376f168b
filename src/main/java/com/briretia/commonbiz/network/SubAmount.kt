/*
 * Serializable amount line holding display texts, a formatted amount, optional remarks and a type
 * string.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SubAmount(
    val displayText: String?,
    val subDisplayText: String?,
    val amountFormatted: String?,
    val type: String?, //GROSS_AMOUNT/ROAD_TAX
    val remarks: List<Remark>?,
) : Serializable {
    /**
     * Constants matching the two type values named beside that field.
     */
    companion object {
        const val TYPE_GROSS_AMOUNT = "GROSS_AMOUNT"
        const val TYPE_ROAD_TAX = "ROAD_TAX"
    }
}
