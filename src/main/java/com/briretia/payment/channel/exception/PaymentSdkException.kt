package com.briretia.payment.channel.exception

/**
 * Base for SDK errors, which are delivered inside PaymentResult2.Failure.
 */
open class PaymentSdkException(msg: String) : Exception(msg)
