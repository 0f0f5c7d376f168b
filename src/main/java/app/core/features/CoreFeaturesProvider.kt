/*
 * Records where the SDK's initialisation config came from as a feature-usage entry. It passes that
 * entry to the tracker shared by this SDK instance, which stores it later on the task handler.
 */
package app.core.features

import android.content.Context
import app.state.SdkInstance

internal class CoreFeaturesProvider(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {
    private val tag = "Core_CoreFeaturesProvider"
    internal fun trackInitConfig() {
        try {
            sdkInstance.logger.log {
                "$tag trackInitialisationConfigUsage(): "
            }

            val usageTracker = FeaturesUsageTracker.getInstance(context, sdkInstance)

            // The enum constant name is lowercased, so a constant named FILE becomes "file". Any
            // failure in this block is only logged, never rethrown.
            val usageInfo = mapOf(
                "initialisationConfigSource" to sdkInstance.initConfig
                    .configSource.name.lowercase()
            )
            usageTracker.addUsageInfo(usageInfo)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag trackInitialisationConfigUsage(): "
            }
        }
    }
}
