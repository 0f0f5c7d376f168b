/*
 * Builds an e-wallet entry from a config, copying its fields as overridable defaults.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentMethodEWallet(
    @Transient val config: PaymentMethodConfigInfo,
    val baseConfig: BaseConfig? = config.baseConfig,
    val promoConfig: PromoConfig? = config.promoConfig,
    val suspendConfig: SuspendConfig? = config.suspendConfig,
    val paymentMethodType: String = config.paymentMethodType,
    val usable: Boolean = config.isUsable,
    var scheme: PaymentMethodSupportedSchemes? = null
) : Serializable
