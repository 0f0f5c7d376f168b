/*
 * One fee message with its fee type. Either field may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentPlanFeeMsgDetail(
    val feeType: String?,
    val msg: String?
) : Serializable
