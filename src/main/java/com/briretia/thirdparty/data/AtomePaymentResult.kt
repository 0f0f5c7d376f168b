/*
 * Serializable holder pairing a payment status with a nullable method type string.
 */
package com.briretia.thirdparty.data

import payment.PaymentStatus
import java.io.Serializable

class AtomePaymentResult(val methodType: String?, val status: PaymentStatus) : Serializable
