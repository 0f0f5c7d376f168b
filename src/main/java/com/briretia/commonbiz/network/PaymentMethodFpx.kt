/*
 * Wraps a PaymentMethodConfigInfo and copies its base, promo and suspend configs, usability and
 * type into its own fields when built.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentMethodFpx (
    @Transient
    val config: PaymentMethodConfigInfo,
    val baseConfig: BaseConfig? = config.baseConfig,
    val promoConfig: PromoConfig? = config.promoConfig,
    val suspendConfig: SuspendConfig? = config.suspendConfig,
    val usable: Boolean = config.isUsable,
    val paymentMethodType: String = config.paymentMethodType,
    var scheme: PaymentMethodSupportedSchemes? = null
):Serializable
