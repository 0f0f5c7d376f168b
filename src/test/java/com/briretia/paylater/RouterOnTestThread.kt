package com.briretia.paylater

import com.alibaba.android.arouter.core.LogisticsCenter
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs ARouter's interceptor chain (PaymentInterceptor) on the calling thread instead of its pool, so a navigation
 * made without greenChannel() starts its screen before the call returns, as it does once the pool has run.
 */
fun runRouterOnTestThread() {
    val sameThread = object : ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue()) {
        override fun execute(command: Runnable) = command.run()
    }
    LogisticsCenter::class.java.getDeclaredField("executor").apply { isAccessible = true }.set(null, sameThread)
}
