/*
 * Failure used when no usable launcher box exists for the id.
 */
package com.briretia.payment.channel.exception

class PaymentInitSdkException(msg: String) : PaymentSdkException(msg)
