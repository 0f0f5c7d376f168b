/*
 * Serializable result holding a redirect URL that may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentCheckResult(val redirectUrl: String?) : Serializable
