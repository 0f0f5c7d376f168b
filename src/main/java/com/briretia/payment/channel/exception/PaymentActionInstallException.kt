/*
 * Failure used when a channel receives an action it cannot handle.
 */
package com.briretia.payment.channel.exception

class PaymentActionInstallException(msg: String) : PaymentSdkException(msg)
