/*
 * Logging facade whose companion functions queue each message on one background thread. That
 * thread passes the message to the most recently constructed OfflineLogger. A subclass overrides
 * log to redirect output, and constructing one replaces the active instance for all later
 * deliveries.
 */
package com.briretia.offlinepackage

import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class OfflineLogger {

    // The most recently created logger becomes the active one.
    init {
        instance = this
    }

    companion object LogCompanion {

        private val DEFAULT_INSTANCE: OfflineLogger = OfflineLogger()

        /**
         * A single thread delivers messages in the order they were dispatched.
         */
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()

        private var instance: OfflineLogger? = DEFAULT_INSTANCE

        fun error(msg: String, tag: String? = null, err: Throwable? = null) {
            dispatch(Level.E, tag, msg, err)
        }

        fun info(msg: String, tag: String? = null) {
            dispatch(Level.I, tag, msg, null)
        }

        fun warn(msg: String, tag: String? = null) {
            dispatch(Level.W, tag, msg, null)
        }

        fun debug(msg: String, tag: String? = null) {
            dispatch(Level.D, tag, msg, null)
        }

        private fun dispatch(level: Level, tag: String?, msg: String, err: Throwable?) {
            executor.execute { deliver(level, tag, msg, err) }
        }

        /**
         * A null tag becomes "Offline". Anything thrown by log is swallowed, so the failure never
         * escapes the queued task.
         */
        private fun deliver(level: Level, tag: String?, msg: String, err: Throwable?) {
            try {
                instance?.log(level, tag ?: "Offline", msg, err)
            } catch (ignored: Throwable) { }
        }
    }

    open fun log(level: Level, tag: String, msg: String, err: Throwable?) {
        when (level) {
            Level.E -> SentryLogcatAdapter.e(tag, msg, err)
            Level.D -> Log.d(tag, msg)
            Level.W -> SentryLogcatAdapter.w(tag, msg)
            else -> Log.i(tag, msg)
        }
    }
}
