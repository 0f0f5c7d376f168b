package com.briretia.paylater

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * ARouter is set up once per JVM: its context stays the first test's Application and its interceptors run on a pool.
 * This points it at the running test's Application and runs the interceptor chain on the calling thread, so a
 * navigation the app makes is started before the call returns.
 */
object RouterHere {
    fun attach() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        Class.forName("com.alibaba.android.arouter.core.LogisticsCenter").getDeclaredField("executor")
            .apply { isAccessible = true }.set(null, object : ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue()) {
                override fun execute(command: Runnable) = command.run()
            })
    }

    /** Opens [path] as the app's callers do (through the interceptors) and returns the Intent it started. */
    fun open(path: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): Intent? {
        ARouter.getInstance().build(path).also(extras).navigation()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }
}
