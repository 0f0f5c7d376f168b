/*
 * Serializable payment configuration whose checks skip APPLE_PAY entries and decide from each
 * remaining entry's usable, linked and bindable flags.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentConfig(
    var switchResult: String?,
    val supportedPaymentMethodTypes: List<String>,
    val paymentMethodInfo: List<PaymentMethodConfigInfo>
) : Serializable {

    fun hasNoPaymentMethod() = paymentMethodInfo.isEmpty()

    fun hasUsablePaymentMethod(exceptPkcs: Boolean = false): Boolean {
        // APPLE_PAY entries never count, so a list holding only them yields false.
        val config = paymentMethodInfo.filter { it.paymentMethodType != "APPLE_PAY" }
        return config.isNotEmpty() && config.any {
            when (it.paymentMethodType) {
                "PC" -> {
                    // "PC" counts only when usable and not excluded by the caller
                    it.isUsable && !exceptPkcs
                }
                else -> {
                    // Other types need all three flags; e.g. usable and linked but not bindable
                    // does not count.
                    it.isUsable && it.linked && it.bindable
                }
            }
        }
    }

    /**
     * Types of linked non-APPLE_PAY entries in list order, duplicates kept.
     */
    fun paymentMethodLinkedArray(): List<String> {
        return paymentMethodInfo.filter { it.paymentMethodType != "APPLE_PAY" && it.linked }
            .map { it.paymentMethodType }
    }

    companion object {
        const val RESULT_SUCCESS = "SUCCESS"
    }
}
