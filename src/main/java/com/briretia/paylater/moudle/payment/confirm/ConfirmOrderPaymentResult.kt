/*
 * A serializable code and message pair, so it can be carried in Intent extras or bundles.
 */
package com.briretia.paylater.moudle.payment.confirm

import java.io.Serializable

data class ConfirmOrderPaymentResult(
    val code: String,
    val message: String,
) : Serializable
