/*
 * Installs a CrashUncaughtHandler as the process default uncaught-exception handler, handing it
 * the handler that was there before. register returns true only on the call that installs it;
 * later calls, and calls that fail, return false.
 */
package app.crash

import android.content.Context
import app.logger.Logger

object CrashTrackerManager {
    private var isRegistered: Boolean = false

    private fun registerHandler(context: Context) {
        Logger.print { "$logTag registerUnCaughtExceptionHandler(): " }

        // The previous default handler, which may be null, is captured before it is replaced.
        val existingUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        val crashUncaughtHandler = CrashUncaughtHandler(context, existingUncaughtExceptionHandler)
        Thread.setDefaultUncaughtExceptionHandler(crashUncaughtHandler)
    }

    fun register(context: Context): Boolean {
        try {
            Logger.print { "$logTag register(): " }
            @Suppress("DEPRECATION")
            synchronized(this) {
                if (isRegistered.not()) {
                    registerHandler(context)
                    // The flag is set only after installation succeeds, so if registerHandler
                    // throws, a later call tries again.
                    isRegistered = true
                    return true
                }
            }
        } catch (throwable: Throwable) {
            Logger.print(1, throwable) { "$logTag register(): " }
        }
        return false
    }

    private const val logTag = "Core_CrashTrackerManager"
}
