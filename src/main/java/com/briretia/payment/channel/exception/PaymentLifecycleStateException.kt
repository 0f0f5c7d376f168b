/*
 * Failure used when the launcher owner is below the STARTED state.
 */
package com.briretia.payment.channel.exception

class PaymentLifecycleStateException(msg: String) : PaymentSdkException(msg)
