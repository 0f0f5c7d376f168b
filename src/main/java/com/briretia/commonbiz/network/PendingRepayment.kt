/*
 * Repayment still pending, with its reference id, amount string and time left as a Number; @Keep
 * keeps it from R8/ProGuard shrinking.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep

@Keep
data class PendingRepayment(val paymentReferenceId: String, val expiryTimeLeft: Number, val amount: String)
