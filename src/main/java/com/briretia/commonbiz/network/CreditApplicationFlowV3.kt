/*
 * Read-only serializable credit application record; every field is nullable, so callers must check
 * each before use.
 */
package com.briretia.commonbiz.network

import com.briretia.commonbiz.user.CreditInfoNewFlow
import java.io.Serializable

data class CreditApplicationFlowV3(
    val creditOrderStatus: String?,
    val creditApplicationId: String?,
    val type: String?,
    val paymentConfig: PaymentConfig?,
    val creditInfoNewFlow: CreditInfoNewFlow?
) : Serializable
