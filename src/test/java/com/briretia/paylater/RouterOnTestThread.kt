package com.briretia.paylater

import com.alibaba.android.arouter.core.LogisticsCenter
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs ARouter's interceptor chain (PaymentInterceptor) on the calling thread instead of its pool while [block] runs,
 * so a navigation made without greenChannel() starts its screen before the call returns, as it does once the pool
 * has run. ARouter's context is this test's Application, as in a freshly started process (the sandbox keeps ARouter's
 * static state, and its first Application, from an earlier test). Both are put back afterwards.
 */
fun <T> withRouterOnTestThread(block: () -> T): T {
    val executor = LogisticsCenter::class.java.getDeclaredField("executor").apply { isAccessible = true }
    val context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }
    val pool = executor.get(null)
    val firstApp = context.get(null)
    executor.set(null, object : ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue()) {
        override fun execute(command: Runnable) = command.run()
    })
    context.set(null, RuntimeEnvironment.getApplication())
    try {
        return block()
    } finally {
        executor.set(null, pool)
        context.set(null, firstApp)
    }
}
