package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * All possible payment methods user can add
 */
data class PaymentMethodAdd(
    val paymentMethodType: String,
    val supportedSchemes: List<PaymentMethodSupportedSchemes>?,
    val suspendConfig: SuspendConfig?,
    val baseConfig: BaseConfig?,
    val promoConfig: PromoConfig?,
    val usable: Boolean
) : Serializable
