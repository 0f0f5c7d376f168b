/*
 * Describes one payment method's flags and optional configs, and derives whether it can actually
 * be used.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentMethodConfigInfo(
    val paymentMethodType: String,
    val bindable: Boolean,
    val linked: Boolean,
    val usable: Boolean,
    val supportedSchemes: List<PaymentMethodSupportedSchemes>?,
    val suspendConfig: SuspendConfig?,
    val baseConfig: BaseConfig? = null,
    val promoConfigs: List<PromoConfig>?,
    val paymentAssets: List<PaymentAsset>?,
    @Deprecated("") val promoConfig: PromoConfig?,
    val extra: Map<String, Any>? = null
) : Serializable {

    /**
     * True only when usable is set and no suspend config exists; usable=true with any
     * suspendConfig gives false.
     */
    val isUsable: Boolean get() = usable && suspendConfig == null
}
