/*
 * A serializable payment ID and action source pair that can be passed in Intent extras or bundles.
 */
package com.briretia.paylater.moudle.payment.confirm

import java.io.Serializable

data class ConfirmPageInfo(
    val paymentId: String,
    val appActionSource: String,
) : Serializable
