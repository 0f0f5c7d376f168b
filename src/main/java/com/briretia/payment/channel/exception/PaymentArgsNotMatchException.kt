/*
 * Failure used when action data has the wrong type or blank URLs.
 */
package com.briretia.payment.channel.exception

class PaymentArgsNotMatchException(msg: String) : PaymentSdkException(msg)
