/*
 * Serializable payload that joins meta data, tracking data and optional debug data under
 * snake_case keys. debugMeta defaults to null, and with default Json settings a null debugMeta is
 * left out of the output.
 */
package app.brilebex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import te.F_2

@Serializable
@SerialName("com.moengage.campaigns.core.internal.model.ulink.UniversalClickTrackPayload")
data class UniversalClickTrackPayload(
    @SerialName("meta_data")
    val metaData: BrileBexClickTrackMetaData,
    @SerialName("tracking_data")
    val trackingData: BrileBexClickTrackData,
    @SerialName("debug_meta")
    val debugMeta: F_2? = null
)
