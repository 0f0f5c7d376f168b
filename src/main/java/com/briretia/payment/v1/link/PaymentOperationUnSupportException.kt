/*
 * Exception type whose message is supplied by the caller when it is constructed.
 */
package com.briretia.payment.v1.link

class PaymentOperationUnSupportException(msg: String) : Exception(msg)
