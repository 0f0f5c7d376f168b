/*
 * Carries the outcome of confirming a payment: a reference id, an optional intent result, a
 * message, a code and extra data.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

class ConfirmPaymentResult(
    val paymentReferenceId: String?,
    val paymentIntentResult: PaymentIntentResult? = null,
    val msg: String? = null,
    val code: String? = null,
    val extra : Any? = null,
) : Serializable
