/*
 * Holds amount, currency and merchant id; @Keep protects it from code shrinking.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep

@Keep
class CreatePaymentReq(val amount: Double, val currency: String, val merchantId: String)
