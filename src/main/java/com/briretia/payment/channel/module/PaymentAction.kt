/*
 * Lists the actions a channel delegate may be asked to handle.
 */
package com.briretia.payment.channel.module

enum class PaymentAction { None, GetPaymentToken, ThreeDs, RedirectUrl, StartPayment }
