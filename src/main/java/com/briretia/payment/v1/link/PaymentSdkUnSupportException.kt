/*
 * Exception carrying a caller-supplied message, separate from the operation exception only by its
 * type.
 */
package com.briretia.payment.v1.link

class PaymentSdkUnSupportException(msg: String) : Exception(msg)
