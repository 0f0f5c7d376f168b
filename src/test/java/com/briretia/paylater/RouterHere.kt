package com.briretia.paylater

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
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
    fun open(path: String, extras: (Postcard) -> Unit = {}): Intent? {
        ARouter.getInstance().build(path).also(extras).navigation()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** The app routes through ARouter's interceptors on a worker thread, then starts the screen on the main looper: waits (at most ~10 s) for that start. */
    fun nextStarted(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no activity started")
    }

    /** Opens [path] as [open] does and sets up the screen it started. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(path: String, extras: (Postcard) -> Unit = {}): T {
        val intent = open(path, extras)!!
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
