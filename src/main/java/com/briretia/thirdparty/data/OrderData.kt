package com.briretia.thirdparty.data

import java.io.Serializable

/**
 * order data
 */
open class OrderData(
    val amount: Double? = null, // 付款金额
    val clientSecret: String? = null,
    val pgRawOrderInfo: String? = null,
    val paymentMethodId: String? = null,
    val setAsDefault: Boolean = false
): Serializable
