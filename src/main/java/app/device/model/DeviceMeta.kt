/*
 * Metadata sent under the device payload's meta key, holding batch, timing and tracking-preference
 * details.
 */
package app.device.model

import app.state.BiometricsEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only integrations is nullable; the other three fields have no defaults and must be supplied.
 */
@Serializable
data class DeviceMeta(
    @SerialName("bid")
    val batchId: String,
    @SerialName("request_time")
    val requestTime: String,
    @SerialName("dev_pref")
    val deviceTrackingPreferences: DeviceTrackingPreferences,
    @SerialName("integrations")
    val integrations: List<BiometricsEvent>?
)
