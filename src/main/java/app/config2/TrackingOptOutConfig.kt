/*
 * Models tracking permissions and opted-out activities; init merges the given list with
 * ServiceSubComponentBase defaults, and a public secondary constructor defaults screen-name
 * tracking.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.TrackingOptOutConfig")
data class TrackingOptOutConfig internal constructor(
    val isCarrierTrackingEnabled: Boolean,
    val isDeviceAttributeTrackingEnabled: Boolean,
    val optOutActivities: List<String>,
    val screenNameTrackingConfig: ScreenNameTrackingConfig
) {
    
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and it stays mutable after
     * construction.
     */
    val optedOutActivityNames: MutableSet<String> = mutableSetOf()
    
    // Opted-out names are the configured activities plus the built-in defaults
    init {
        optedOutActivityNames.addAll(optOutActivities.toSet())
        // A name found in both sources is kept once, since the set ignores duplicates.
        optedOutActivityNames.addAll(ServiceSubComponentBase.defaultOptedOutActivityNames())
    }
    
    constructor(
        isCarrierTrackingEnabled: Boolean,
        isDeviceAttributeTrackingEnabled: Boolean,
        optOutActivities: List<String>
    ) : this(
        isCarrierTrackingEnabled,
        isDeviceAttributeTrackingEnabled,
        optOutActivities,
        ScreenNameTrackingConfig.defaultConfig()
    )
    
    companion object {
        // Both tracking flags are on, and init then adds the ServiceSubComponentBase defaults to
        // the AnalyticsTracker list.
        fun createDefault(): TrackingOptOutConfig = TrackingOptOutConfig(
            isCarrierTrackingEnabled = true,
            isDeviceAttributeTrackingEnabled = true,
            optOutActivities = AnalyticsTracker.defaultOptOutActivities(),
            screenNameTrackingConfig = ScreenNameTrackingConfig.defaultConfig()
        )
    }
}
