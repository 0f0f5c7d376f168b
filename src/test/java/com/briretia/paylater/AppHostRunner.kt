package com.briretia.paylater

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Runs a test in the process the app's host gives it: a default handler for uncaught exceptions is installed, and the
 * manifest's content providers are created before the Application, as the device does. Each test is a fresh process:
 * the router's tables, providers and "already initialised" flags of an earlier test are cleared, so the new Application
 * initialises the router with itself, the default EventBus holds only this test's subscribers, the login waits on
 * no proof-of-work job of an earlier test, the native-to-Flutter events go to this test's channels, and no phone key
 * store of an earlier test is left.
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: ${e.stackTraceToString()}") }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        sandbox.robolectricClassLoader.loadClass("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
        Class.forName("org.greenrobot.eventbus.EventBus", true, sandbox.robolectricClassLoader).getDeclaredField("defaultInstance")
            .apply { isAccessible = true }.set(null, null)
        listOf("launcher.ARouter" to "hasInit", "launcher._ARouter" to "hasInit", "core.InterceptorServiceImpl" to "interceptorHasInit").forEach { (type, flag) ->
            sandbox.robolectricClassLoader.loadClass("com.alibaba.android.arouter.$type").getDeclaredField(flag).apply { isAccessible = true }.setBoolean(null, false)
        }
        // the login's proof-of-work job of an earlier test's app (it retries against that app's server)
        sandbox.robolectricClassLoader.loadClass("com.briretia.paylater.moudle.login_new.LoginPowCalculationTask").let { pow ->
            pow.getDeclaredField("job").apply { isAccessible = true }.set(null, null)
            pow.getDeclaredField("powDisabled").apply { isAccessible = true }.setBoolean(null, false)
        }
        // the phone key store (PhoneBiometrics) an earlier test put in the JVM's security providers
        java.security.Security.removeProvider("AndroidKeyStore")
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // DataEvent, a singleton of the JVM, keeps the Flutter channel registry of the app start that made it: point it at this start's.
        val manager = sandbox.robolectricClassLoader.loadClass("app.boost.FlutterEngineManager").getMethod("getInstance").invoke(null)
        val dataEvent = sandbox.robolectricClassLoader.loadClass("com.briretia.commonbiz.flutter.event.DataEvent")
        dataEvent.getDeclaredField("eventChannel").apply { isAccessible = true }
            .set(dataEvent.getMethod("getInstance").invoke(null), manager.javaClass.getMethod("getContainerStack").invoke(manager))
    }
}
