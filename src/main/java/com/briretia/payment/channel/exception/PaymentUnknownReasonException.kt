/*
 * Wraps an optional reason, using "unknown reason" as the message when it is null.
 */
package com.briretia.payment.channel.exception

class PaymentUnknownReasonException(reason: String? = null) : PaymentSdkException(reason ?: "unknown reason")
