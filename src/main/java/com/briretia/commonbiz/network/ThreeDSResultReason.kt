/*
 * Serializable record of a setup intent's 3-D Secure result, reason and error message, with every
 * field required.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ThreeDSResultReason(val setupIntentId: String, val threeDSecureResult: String, val threeDSecureResultReason: String, val threeDSecureErrorMsg: String): Serializable
