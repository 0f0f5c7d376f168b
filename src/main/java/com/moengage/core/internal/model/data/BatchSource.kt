/*
 * Serializable source record of optional strings plus an extras map, all defaulting to null.
 */
package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Campaign name, campaign id and source URL serialize under snake_case keys; other properties keep
 * their own names.
 */
@Serializable
internal data class BatchSource(
    val source: String? = null,
    val medium: String? = null,
    @SerialName("campaign_name")
    val campaignName: String? = null,
    @SerialName("campaign_id")
    val campaignId: String? = null,
    @SerialName("source_url")
    val sourceUrl: String? = null,
    val content: String? = null,
    val term: String? = null,
    val extras: Map<String, String>? = null
)
