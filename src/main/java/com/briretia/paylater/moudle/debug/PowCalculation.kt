/*
 * Runs one proof-of-work computation in a child coroutine of the receiver scope, waits for it, and
 * logs level, processor count, nonce, time and device details. A failure is logged and wrapped in
 * the returned Result, which carries no nonce.
 */
package com.briretia.paylater.moudle.debug

import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.powConcurrentComputation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

suspend fun CoroutineScope.powCalculation(level: Int, source: String) =
    runCatching {
        var powNonce: Long? = null
        val job = launch {
            val time = System.currentTimeMillis()
            val nonce = powConcurrentComputation(source, level)
            // A negative result means no nonce was found and is logged as null.
            powNonce = if (nonce > -1) nonce else null
            val timeCost = System.currentTimeMillis() - time
            val concurrencyLevel =
                Runtime.getRuntime().availableProcessors()
            Timber.d("PoW level: $level, concurrencyLevel: $concurrencyLevel powNonce: $powNonce, timeCost: $timeCost " +
                        "device:${DeviceInfo2.getDeviceModel()} ${DeviceInfo2.getSdkVersion()}")
        }
        job.join()
    }.onFailure {
        Timber.e(it)
    }
