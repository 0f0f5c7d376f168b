/*
 * Read-only record of an event tied to a campaign, with a time and details.
 */
package nortavan.entity

internal data class NortaVanEventEntity(
    val id: Long,
    val campaignId: String,
    val time: Long,
    val details: String
)
