/*
 * Wraps one Order as serializable extra data for a payment result.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentResultExtra(
    val orderDetail: Order
) : Serializable
