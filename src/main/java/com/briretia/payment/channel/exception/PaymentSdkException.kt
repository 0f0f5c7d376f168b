package com.briretia.payment.channel.exception

/**
 * Base for SDK errors, which are delivered inside PaymentResult.Failure.
 */
open class PaymentSdkException(msg: String) : Exception(msg)
