/*
 * Serializable record of a retry count and retry reason, written under the short keys r_c and r_r.
 */
package app.brilebex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import te.b_2

@Serializable
@SerialName("com.moengage.campaigns.core.internal.model.ulink.BrileBexClickDebugMetaData")
data class BrileBexClickDebugMetaData(
    @SerialName("r_c")
    val retryCount: Int,
    @SerialName("r_r")
    val retryReason: b_2
)
