/*
 * Picks once per process a set of defaults for the HTTP layer: callback executor, HTTP client
 * factory, JSON converter, background executor service and logger. PlatformLocator picks the
 * Android variant when android.os.Build can be loaded and the plain Java variant otherwise. The
 * companion stores that choice and get returns it. Both variants build the same URL-connection
 * client and JSON converter; they differ in thread priority, callback executor and logging. The
 * companion also checks once whether rx.Observable is present.
 */
package com.garrovo.pgw.sdk.android.proguard

import android.os.Process
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Platform-specific methods.
 */
abstract class Platform {
    abstract fun defaultCallbackExecutor(): Executor

    abstract fun callFactory(): HttpClientFactory

    abstract fun defaultConverter(): JsonBodyConverter

    abstract fun createExecutorService(): ExecutorService?

    abstract fun defaultLogger(): LogConfig.LogMessage

    /** Android.  */
    private class AndroidPlatform : Platform() {
        private fun unwrapClient(client: HttpClient): HttpClient {
            return client
        }

        /**
         * Pool threads are named "Retrofit-Idle" and lower their own priority before running the
         * task.
         */
        private fun newThread(runnable: Runnable): Thread {
            return Thread(Runnable { runWithPriority(runnable) }, "Retrofit-Idle")
        }

        private fun runWithPriority(runnable: Runnable) {
            // Called with no thread id, setThreadPriority applies to the calling thread. That is
            // the pool thread itself, because this runs inside its Runnable.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            runnable.run()
        }

        override fun defaultCallbackExecutor(): Executor {
            return CallbackExecutor()
        }

        override fun callFactory(): HttpClientFactory {
            val callFactory: HttpClient = UrlConnectionHttpClient()
            // The lambda captures one client, so every client the factory hands out is that same
            // instance.
            return HttpClientFactory { unwrapClient(callFactory) }
        }

        override fun defaultConverter(): JsonBodyConverter {
            return JsonBodyConverter()
        }

        override fun createExecutorService(): ExecutorService? {
            // A cached pool: threads are created on demand through newThread and reused while
            // idle.
            return Executors.newCachedThreadPool { runnable -> newThread(runnable) }
        }

        override fun defaultLogger(): LogConfig.LogMessage {
            return ConsoleLogger()
        }
    }

    companion object {
        /**
         * Set when the companion is initialised, so platform detection runs once and every get
         * returns the same instance.
         */
        private val PLATFORM: Platform = PlatformLocator.createPlatform(PlatformLocator())

        /**
         * Checked once at companion initialisation; classes loaded later do not change the answer.
         */
        private val HAS_RX_JAVA: Boolean = hasRxJava0()

        /** Provide the shared [Platform] instance.  */
        fun get(): Platform {
            return PLATFORM
        }

        /** True if the optional RxJava library is present.  */
        fun hasRxJava(): Boolean {
            return HAS_RX_JAVA
        }

        private fun hasRxJava0(): Boolean {
            try {
                Class.forName("rx.Observable")
                return true
            } catch (ignored: ClassNotFoundException) {
                return false
            }
        }
    }

    /** Plain Java platform.  */
    private class JavaPlatform : Platform() {
        private fun unwrapClient(client: HttpClient): HttpClient {
            return client
        }

        private fun newThread(runnable: Runnable): Thread {
            return Thread(Runnable { runWithPriority(runnable) }, "Retrofit-Idle")
        }

        private fun printLine(message: String) {
            println(message)
        }

        private fun runWithPriority(runnable: Runnable) {
            // Lowers the Java thread priority to the minimum, in place of Android's background
            // priority.
            Thread.currentThread().priority = Thread.MIN_PRIORITY
            runnable.run()
        }

        override fun defaultCallbackExecutor(): Executor {
            return Executors2.SerialExecutor()
        }

        override fun callFactory(): HttpClientFactory {
            val client: HttpClient = UrlConnectionHttpClient()
            return HttpClientFactory { unwrapClient(client) }
        }

        override fun defaultConverter(): JsonBodyConverter {
            return JsonBodyConverter()
        }

        override fun createExecutorService(): ExecutorService? {
            return Executors.newCachedThreadPool { runnable -> newThread(runnable) }
        }

        override fun defaultLogger(): LogConfig.LogMessage {
            return LogConfig.LogMessage { message -> printLine(message) }
        }
    }

    class PlatformLocator {
        companion object {
            /**
             * Android is detected by whether android.os.Build can be loaded; the locator argument
             * is not read.
             */
            fun createPlatform(locator: PlatformLocator): Platform {
                try {
                    Class.forName("android.os.Build")
                    return AndroidPlatform()
                } catch (ignored: ClassNotFoundException) {
                    // Not running on Android.
                }
                return JavaPlatform()
            }
        }
    }
}
