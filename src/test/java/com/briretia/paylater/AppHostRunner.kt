package com.briretia.paylater

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Runs a test in the process the app's host gives it: a default handler for uncaught exceptions is installed, and the
 * manifest's content providers are created before the Application, as the device does; each test starts as a fresh
 * process, so ARouter is initialised again by the test's Application.
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: ${e.stackTraceToString()}") }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // A fresh process: ARouter's static init (its context and main-thread handler) is redone by the new Application,
        // and the default EventBus holds only this test's subscribers.
        Class.forName("org.greenrobot.eventbus.EventBus", true, sandbox.robolectricClassLoader).getDeclaredField("defaultInstance")
            .apply { isAccessible = true }.set(null, null)
        listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter").forEach { name ->
            Class.forName(name, true, sandbox.robolectricClassLoader).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
