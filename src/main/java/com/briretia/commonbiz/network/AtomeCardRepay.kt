/*
 * Serializable repayment data: a client secret, payment method and reference ids, and an optional
 * extra map.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class AtomeCardRepay(
    val clientSecret: String,
    val paymentMethodId: String,
    val paymentReferenceId: String,
    val additionalData: Map<Any, Any>?
) : Serializable
