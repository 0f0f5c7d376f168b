/*
 * Serializable payment plan for one product and tenor, holding the amounts as strings plus the
 * bills and fee messages; its helpers check the fee fields and copy the tenor fields into
 * PaymentTenorData.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentPlan(
    val productId: String,
    val tenor: Int,
    val membershipFee: Double,

    val totalAmount: String,
    val payableAmount: String,
    val payTodayAmount: String,
    val processingFeeMsg: String?,
    val bills: List<Bill>,
    val processingFee: String?,
    val processingFeeRate: String?,
    val feeMsgs: PaymentPlanFeeMsg?,
    val needFirstPayment: Boolean = true,
    val paymentMethodCondition: PaymentMethodCondition? = null,
) : Serializable {

    /**
     * True only when both processingFee and processingFeeRate are non-null.
     */
    fun configuredProcessingFee(): Boolean {
        return processingFee != null && processingFeeRate != null
    }

    fun convertToPaymentTenorData(): PaymentTenorData {
        return PaymentTenorData(
            processingFee = processingFee,
            processingFeeRate = processingFeeRate,
            processingFeeMsg = processingFeeMsg,
            bills = bills,
            tenor = tenor,
            needFirstPayment = needFirstPayment,
            feeMsgs = feeMsgs,
        )
    }

    /**
     * A null rate counts as valid, because the nullable equals returns false. Only the exact text
     * "0%" is rejected, so "0.0%" passes.
     */
    fun hasValidProcessingFee(): Boolean {
        return !processingFeeRate.equals("0%")
    }

    /**
     * With no condition or no type list, every type is allowed. A null type matches only if the
     * list itself contains null.
     */
    fun isSupportPaymentMethod(type: String?): Boolean {
        return paymentMethodCondition?.avlPaymentMethodTypes?.contains(type) ?: true
    }
}
