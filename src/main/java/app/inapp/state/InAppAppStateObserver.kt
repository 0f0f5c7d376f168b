/*
 * Reacts to app state changes, and only for foreground: it records the app open time through the
 * storage handler and then asks the in-app controller to check for triggerable campaigns. Every
 * other state is ignored.
 */
package app.inapp.state

import android.content.Context
import app.inapp.delivery.SdkInstanceRegistry
import app.state.SdkInstance
import appstate.AppStateData
import appstate.AppStateObserver
import com.moengage.core.internal.notifier.appstate.AppState

class InAppAppStateObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : AppStateObserver {

    private val tag = "InApp_9.5.0_InAppAppStateObserver"

    override fun onStateChange(data: AppStateData) {
        // Any Throwable from logging, storage or the controller is caught and logged at level 1
        // rather than rethrown.
        try {
            sdkInstance.logger.log {
                "$tag onStateChange() : $data"
            }
            when (data.state) {
                AppState.ON_FOREGROUND -> {
                    // The open time is updated before the campaign check runs.
                    SdkInstanceRegistry.storageHandler(
                        context, sdkInstance
                    ).updateAppOpenTime()
                    SdkInstanceRegistry.getInAppController(sdkInstance)
                        .checkForTriggerableCampaigns(context)
                }

                else -> Unit
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag onStateChange() : "
            }
        }
    }
}
