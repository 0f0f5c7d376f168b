/*
 * A serializable record of one user session: its id, start time, traffic sources and last
 * interaction time, stored under snake_case JSON keys.
 */
package analytics3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The source list defaults to empty, so input that lacks source_array still decodes.
 */
@Serializable
@SerialName("com.moengage.core.internal.model.database.entity.analytics.UserSessionEntity")
public data class UserSessionEntity(
    @SerialName("session_id")
    public val sessionId: String,
    @SerialName("start_time")
    public val startTime: String,
    @SerialName("source_array")
    public val source: List<TrafficSourceEntity> = emptyList(),
    @SerialName("last_interaction_time")
    public val lastInteractionTime: Long,
)
