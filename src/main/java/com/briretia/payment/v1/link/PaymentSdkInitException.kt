/*
 * Exception with a fixed message saying the payment SDK has not been initialized.
 */
package com.briretia.payment.v1.link

class PaymentSdkInitException : Exception("payment sdk has not init")
