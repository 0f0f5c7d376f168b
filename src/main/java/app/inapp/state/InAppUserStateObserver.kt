/*
 * Routes user state changes to the in-app controller. Logout start, logout completion, identity or
 * unique-id changes and session changes each get their own handler, and other states are dropped.
 * VersionChecker.isSupported() picks one of two paths for a session change. In the first, the
 * cache is refreshed from the repository's stored data and two background tasks are submitted. In
 * the second, in-app is set on, NortaVanManager is told and the controller shows in-app if
 * required. Only the session path has a try/catch, so exceptions from the other branches reach the
 * caller.
 */
package app.inapp.state

import android.content.Context
import app.inapp.delivery.SdkInstanceRegistry
import app.inapp.nortavan.NortaVanManager
import app.state.SdkInstance
import com.moengage.core.internal.notifier.state.UserState
import com.moengage.inapp.internal.b_2
import notifier.UserStateData
import notifier.UserStateObserver
import version.VersionChecker

class InAppUserStateObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : UserStateObserver {

    private val tag = "InApp_9.5.0_InAppUserStateObserver"

    override fun onStateChange(data: UserStateData) {
        sdkInstance.logger.log {
            "$tag onStateChange(): data: $data"
        }
        when (data.state) {
            UserState.LOGOUT_STARTED -> {
                SdkInstanceRegistry.getInAppController(sdkInstance)
                    .onLogoutStarted(context)
            }

            UserState.LOGOUT_COMPLETED -> {
                SdkInstanceRegistry.getInAppController(sdkInstance)
                    .onLogoutCompleted(context, data)
            }

            // The three identity-related states share one handler, and the full data is passed
            // through unchanged.
            UserState.USER_IDENTITY_SET,
            UserState.USER_UNIQUE_ID_SET,
            UserState.USER_IDENTITY_UPDATED -> {
                SdkInstanceRegistry.getInAppController(sdkInstance)
                    .onUserIdentifierSet(context, data)
            }

            UserState.SESSION_CHANGED -> {
                showInAppOnSessionChange(context, data)
            }

            else -> Unit
        }
    }

    private fun showInAppOnSessionChange(context: Context, data: UserStateData) {
        sdkInstance.logger.log {
            "$tag showInAppOnSessionChangeIfRequired(): data: $data"
        }

        try {
            // This message lambda calls getSessionState() on the controller, so the controller is
            // looked up while logging.
            sdkInstance.logger.log {
                "$tag showInAppOnSessionChangeIfRequired(): data: ${
                    SdkInstanceRegistry.getInAppController(
                        sdkInstance
                    ).getSessionState()
                }"
            }
            if (VersionChecker.isSupported()){
                // The cache is replaced with the stored data before either task is submitted, so
                // both tasks are queued after the refresh.
                SdkInstanceRegistry.getCache(sdkInstance)
                    .updateData(
                        SdkInstanceRegistry.getRepository(sdkInstance)
                            .getStoredData()
                    )

                // The two submissions are made in this order on the SDK task handler.
                sdkInstance.getTaskHandler().submit(
                    b_2.D(context, sdkInstance)
                )

                sdkInstance.getTaskHandler().submit(
                    b_2.L(context, sdkInstance)
                )
            }else{
                // In-app is set on before NortaVanManager is notified and before the controller
                // decides whether to show anything.
                SdkInstanceRegistry.getInAppController(sdkInstance)
                    .setInApp(true)
                NortaVanManager.onSessionChanged(sdkInstance)
                SdkInstanceRegistry.getInAppController(sdkInstance)
                    .showInAppOnSessionChangeIfRequired(context)
            }
        } catch (e: Throwable) {
            // A failure in either path is logged at level 1 and not rethrown.
            sdkInstance.logger.log(1, e) {
                "$tag showInAppOnSessionChangeIfRequired(): "
            }
        }
    }
}
