/*
 * Describes one log entry as JSON with snake_case keys, nesting its message details under
 * lake_fields.
 */
package network.logrequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LogRequestField(
    @SerialName("log_type") val logType: String,
    @SerialName("sent_time") val sentTime: String,
    @SerialName("lake_fields") val lakeFields: LogRequestLakeField
)
