/*
 * Converts between storage entities and core campaign models field by field, renaming
 * sourceTraffic to source and back. Traffic-source conversion is symmetric, but session conversion
 * keeps only one campaign.
 */
package data.mapper

import app.campaign.CoreCampaign
import app.campaign.CoreCampaignBatch
import analytics3.TrafficSourceEntity
import analytics3.UserSessionEntity

internal fun TrafficSourceEntity.toCoreModel() = CoreCampaign(
    source = sourceTraffic,
    medium = medium,
    campaignName = campaignName,
    campaignId = campaignId,
    sourceUrl = sourceUrl,
    content = content,
    term = term,
    extras = extras
)

internal fun CoreCampaign.toDataModel() = TrafficSourceEntity(
    sourceTraffic = source,
    medium = medium,
    campaignName = campaignName,
    campaignId = campaignId,
    sourceUrl = sourceUrl,
    content = content,
    term = term,
    extras = extras
)

/**
 * Only the first source is kept; an empty source list gives a null campaign.
 */
internal fun UserSessionEntity.toDomainCampaign(): CoreCampaignBatch {
    return CoreCampaignBatch(
        sessionId = sessionId,
        startTime = startTime,
        campaign = source.firstOrNull()?.toCoreModel(),
        lastInteractionTime = lastInteractionTime
    )
}

/**
 * A null campaign becomes a one-element list holding null, which firstOrNull reads back as null.
 */
internal fun CoreCampaignBatch.toRemoteCampaign() = UserSessionEntity(
    sessionId = sessionId,
    startTime = startTime,
    source = listOf(campaign?.toDataModel()),
    lastInteractionTime = lastInteractionTime
)
