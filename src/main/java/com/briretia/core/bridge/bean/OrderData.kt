/*
 * Serializable payment order details, where every field is optional and defaults to null.
 */
package com.briretia.core.bridge.bean

import java.io.Serializable

data class OrderData(
    val amount: Double? = null,
    val clientSecret: String? = null,
    val pgRawOrderInfo: String? = null,
    val paymentMethodId: String? = null
) : Serializable
