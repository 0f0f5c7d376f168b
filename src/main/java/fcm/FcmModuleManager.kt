/*
 * Registers this object once as a context receiver with AuthenticationCoordinator, and each time a
 * context is delivered, stops any pending push token retries through TokenRegistrationHandler.
 */
package fcm

import android.content.Context
import app.context.hooks.ContextReceiver
import lifecycle.AuthenticationCoordinator
import logging.Logger2

object FcmModuleManager : ContextReceiver {
    private var initialized = false
    private val lock = Any()

    fun setupOnAppForeground2() {
        // Skips the lock once setup has run; the check repeats inside the lock so only one caller
        // registers.
        if (initialized) return

        synchronized(lock) {
            if (initialized.not()) {
                Logger2.print {
                    "FCM_8.1.0_FcmModuleManager setupOnAppForeground() : Starting setup for FCM module"
                }

                AuthenticationCoordinator.addContextReceiver(this)

                initialized = true
            }
        }
    }

    override fun onContextAvailable(context: Context) {
        Logger2.print {
            "FCM_8.1.0_FcmModuleManager onAppBackground() : "
        }

        TokenRegistrationHandler.onAppBackground2(context)
    }
}
