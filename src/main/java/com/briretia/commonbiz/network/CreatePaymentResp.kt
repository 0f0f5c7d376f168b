/*
 * Holds a payment id and token; callers must handle either missing.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep

@Keep
class CreatePaymentResp(val paymentId: String?, val token: String?)
