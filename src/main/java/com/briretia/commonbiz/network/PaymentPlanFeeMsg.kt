/*
 * Pairs an optional in-list fee message with detail messages for each fee type.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentPlanFeeMsg(
    val inListMsg: String?,
    val detailMsgs: List<PaymentPlanFeeMsgDetail>
) : Serializable
