package com.briretia.paylater

import com.alibaba.android.arouter.core.LogisticsCenter
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs ARouter's interceptor chain (PaymentInterceptor) on the calling thread instead of its pool while [block] runs,
 * so a navigation made without greenChannel() starts its screen before the call returns, as it does once the pool
 * has run. The pool is put back afterwards.
 */
fun <T> withRouterOnTestThread(block: () -> T): T {
    val field = LogisticsCenter::class.java.getDeclaredField("executor").apply { isAccessible = true }
    val pool = field.get(null)
    field.set(null, object : ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue()) {
        override fun execute(command: Runnable) = command.run()
    })
    try {
        return block()
    } finally {
        field.set(null, pool)
    }
}
