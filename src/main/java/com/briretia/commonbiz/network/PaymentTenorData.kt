/*
 * Serializable tenor plan with fee fields and bills; bills, tenor, processingFeeMsg and
 * fullyRefunded are vars that can change after construction.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentTenorData(
    val processingFee: String?,
    val processingFeeRate: String?,
    var processingFeeMsg: String?,
    var bills: List<Bill>,
    var tenor: Int,
    var fullyRefunded: Boolean = false,
    val needFirstPayment: Boolean = true,
    val feeMsgs: PaymentPlanFeeMsg?
) : Serializable {
    /**
     * True only when both the fee amount and its rate are non-null.
     */
    fun configuredProcessingFee() = processingFee != null && processingFeeRate != null

    /**
     * A null rate is not equal to "0%", so a null rate also returns true.
     */
    fun hasValidProcessingFee() = !processingFeeRate.equals("0%")
}
