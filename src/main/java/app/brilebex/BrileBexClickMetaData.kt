/*
 * Serializable holder of one request id, encoded under the key requestId because the field has no
 * SerialName.
 */
package app.brilebex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.campaigns.core.internal.model.ulink.BrileBexClickMetaData")
data class BrileBexClickMetaData(
    val requestId: String
)
