/*
 * Sends a method-channel success reply, and logs any exception it throws instead of passing it on.
 */
package com.briretia.paylater.moudle.payment.card

import io.flutter.plugin.common.MethodChannel
import timber.log.Timber

fun MethodChannel.Result.replySuccess(res: Any?) {
    try {
        success(res)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
