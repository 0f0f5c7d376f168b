/*
 * Serializable click-tracking pair: the campaign info is encoded under the key moeq and the click
 * time under timestamp.
 */
package app.brilebex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.campaigns.core.internal.model.ulink.BrileBexClickTrackData")
data class BrileBexClickTrackData(
    @SerialName("moeq")
    val campaignInfo: String,
    @SerialName("timestamp")
    val clickTimestamp: Long
)
