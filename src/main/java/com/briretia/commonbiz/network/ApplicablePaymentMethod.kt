/*
 * Describes a payment method, bank name and card org; each may be null.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ApplicablePaymentMethod(
    val paymentMethod: String?,
    val bankName: String?,
    val cardOrg: String?
) : Serializable
