/*
 * Describes one flow page by name and path, with optional sub-page groups and an alternative page.
 */
package com.briretia.flowenginelib

import java.io.Serializable
import java.util.UUID

data class FlowPage(
    val name: String,
    val pagePath: String,
    var shouldCountInProgress: Boolean = true,
    val subPageGroups: List<FlowPageGroup>? = null,
    var alternativePage: FlowPage? = null
): Serializable {
    /**
     * Random for each instance and outside the constructor, so it plays no part in data class
     * equality.
     */
    val pageId = UUID.randomUUID().toString()

    /**
     * True only when at least one sub-page group exists.
     */
    val launchWithBackPointType: Boolean
        get() = !subPageGroups.isNullOrEmpty()
}
