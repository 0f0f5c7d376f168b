package fcm

import android.content.Context
import state.SdkInstance
import com.moengage.core.internal.model.PushTokenType
import properties.EventProperties
import analytics.Analytics
import core.InAppModule

/**
 * Controller responsible for handling FCM token processing for a specific SdkInstance.
 *
 * It checks whether a token may be processed, saves a changed token and tracks
 * the registration as an analytics event.
 *
 * The lock keeps token processing for this instance on one thread at a time.
 *
 * @param sdkInstance The SDK instance to associate with this controller
 */
internal class FcmController(private val sdkInstance: SdkInstance) {
    private val tag = "FCM_8.1.0_FcmController"

    // Lock object used as a simple synchronization mechanism
    // Ensures token processing operations are thread-safe
    private val lock = Any()

    /**
     * Submits a token.
     *
     * @param context Context
     * @param token PushToken
     * @param registeredBy Source registering for push
     */
    fun submitToken(context: Context, token: String, registeredBy: String) {
        // Returns at once; checks and saving run on the instance's task handler, and failures
        // there are only logged.
        sdkInstance.taskHandler.execute {
            // Runs on the SDK instance's task executor.
            try {
                val storage = FcmControllerRegistry.getStorage(context, sdkInstance)
                // Nothing is saved when the SDK or module is disabled, token sync is disabled, or
                // the token is blank.
                if (!storage.isSdkEnabled() || sdkInstance.initConfig.tokenSync
                        .isDisabled || !storage.isModuleEnabled() || token.isBlank()
                ) {
                    return@execute
                }
                if (!storage.isSdkEnabled()) {
                    return@execute
                }
                processToken2(context, token, registeredBy)
            } catch (throwable: Throwable) {
                sdkInstance.logger.log(
                    logLevel = 1,
                    throwable = throwable,
                ) {
                    "$tag processToken() : "
                }
            }
        }
    }

    /**
     * Processes the FCM token for this controller's SDK instance.
     * This method is protected by a lock to ensure thread safety when multiple
     * threads attempt to process tokens simultaneously.
     */
    private fun processToken2(context: Context, token: String, registeredBy: String) {
        if (token.isBlank()) {
            return // No need to process an invalid token
        }

        sdkInstance.logger.log {
            "$tag processToken() : Will try to process push token. Token:$token registered by: $registeredBy"
        }

        try {
            // Read, compare and save happen under the lock, so two submissions of the same new
            // token save and track it only once.
            synchronized(lock) {
                val storage = FcmControllerRegistry.getStorage(context, sdkInstance)
                val oldId = storage.getPushToken()
                val shouldUpdate = token != oldId
                // An unchanged token only reaches the log line; a changed one is saved before
                // in-app is notified and the event is tracked.
                if (shouldUpdate) {
                    storage.savePushToken(token)
                    InAppModule.onPushTokenUpdated(context, sdkInstance, PushTokenType.FCM)
                    trackTokenEvent(registeredBy, context)
                }
                sdkInstance.logger.log { "$tag processToken() oldId: = $oldId token = $token--updating[true/false]: $shouldUpdate" }
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(
                logLevel = 1,
                throwable = e,
            ) { "$tag processToken() : " }
        }
    }

    /**
     * Tracks a token registration event with analytics.
     *
     * The event records which source registered the token.
     *
     * @param registeredBy Source attribution string identifying who initiated the token registration
     */
    private fun trackTokenEvent(registeredBy: String, context: Context) {
        val propertyBuilder = EventProperties()
        propertyBuilder.addAttribute("registered_by", registeredBy)
        // The event is marked non-interactive and attributed to this instance by its id.
        propertyBuilder.setNonInteractive()

        Analytics.trackEvent(
            context,
            "TOKEN_EVENT",
            propertyBuilder,
            sdkInstance.instanceMeta.instanceId,
        )
    }
}
