/*
 * Pairs a package-filtering switch with a set of whitelisted packages, serialized under a fixed
 * serial name.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.ScreenNameTrackingConfig")
data class ScreenNameTrackingConfig(
    val isPackageFilteringEnabled: Boolean,
    val whitelistedPackages: Set<String>
) {

    companion object {

        /**
         * Filtering starts off, but the set is still filled from AnalyticsTracker's defaults.
         */
        fun defaultConfig(): ScreenNameTrackingConfig =
            ScreenNameTrackingConfig(false, AnalyticsTracker.defaultWhitelistedPackages())
    }
}
