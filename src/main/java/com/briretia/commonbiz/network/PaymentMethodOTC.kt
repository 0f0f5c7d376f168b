/*
 * Has the same four fields as PaymentMethodInstarPay, for the OTC payment method.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentMethodOTC(
    val paymentMethodType: String,
    val baseConfig: BaseConfig?,
    val usable: Boolean,
    val promoConfig: PromoConfig?
) : Serializable
