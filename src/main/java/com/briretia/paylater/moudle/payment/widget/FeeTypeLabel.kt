/*
 * File-private lambda returning a fee detail's fee type, or empty text if null.
 */
package com.briretia.paylater.moudle.payment.widget

import com.briretia.commonbiz.network.PaymentPlanFeeMsgDetail

private val FeeTypeLabel = { it: PaymentPlanFeeMsgDetail -> it.feeType.orEmpty() }
