/*
 * Report body that pairs viewsCount with a viewsInfo list; meta and identifiers have defaults, so
 * they may be absent and then decode to null.
 */
package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ReportPayload(
    @SerialName("viewsCount")
    val viewsCount: Int,
    @SerialName("viewsInfo")
    val viewsInfo: List<ViewInfo>,
    @SerialName("meta")
    val meta: BatchMetadata? = null,
    @SerialName("identifiers")
    val identifiers: BatchIdentifiers? = null,
)
