/*
 * Builds the UI ShareConfig from channel group DTOs. TEXT_LINK groups stay as separate rows, while
 * IMAGE groups are flattened into one list, and both are ordered by lineNumber with missing
 * numbers last. A channel is kept only if its code and name are non-null and the code is in the
 * matching ShareChannelDefaults allow-list. createConfigWithFallback tries the remote groups first
 * and calls the fallback supplier only when they are null or empty or give no text rows.
 */
package com.briretia.paylater.widget.webview.share

import android.net.Uri
import com.briretia.commonbiz.network.ShareChannelDTO
import com.briretia.commonbiz.network.ShareChannelGroupDTO
import com.briretia.paylater.share.model.ShareChannelInfo
import com.briretia.paylater.share.model.ShareConfig
import com.briretia.paylater.share.model.ShareContent
import sharechannel.ShareChannelDefaults
import timber.log.Timber

object ShareConfigMapper {

    /**
     * Pure function filtering channels, handling URI requirements.
     */
    private fun filterChannels(
        channels: List<ShareChannelDTO>?,
        allowedCodes: Set<String>,
        isUriSupported: Boolean = true
    ): List<ShareChannelInfo> {
        // A null channel list counts as empty, so that group contributes no channels.
        return (channels ?: emptyList()).mapNotNull { dto ->
            val code = dto.channelCode
            val name = dto.channelName

            if (code != null && name != null &&
                allowedCodes.contains(code)
            ) {
                // Skip SHARE_IMAGE if no URI available
                if (code == "SHARE_IMAGE" && !isUriSupported) {
                    // Only text rows pass isUriSupported; image groups use the default true, so
                    // SHARE_IMAGE survives there even without a URI.
                    return@mapNotNull null
                }

                ShareChannelInfo(
                    code,
                    name,
                    dto.iconUrl ?: ""
                )
            } else {
                null
            }
        }
    }

    /**
     * Pure function converting remote ShareChannelGroupDTO to UI configuration.
     *
     * @param groups The remote configuration.
     * @param description Share description
     * @param url Share URL
     * @param link Optional link
     * @param imageUri URI of the image, or null
     * @param eventData Optional event data
     */
    fun createShareConfig(
        groups: List<ShareChannelGroupDTO>,
        description: String,
        url: String,
        link: String?,
        imageUri: Uri?,
        eventData: Map<String, String> = emptyMap()
    ): ShareConfig {
        // Without an image URI, SHARE_IMAGE is removed from text rows. Example: line numbers 2,
        // null and 1 sort as 1, 2, null. A row whose channels all fail the filter is dropped, so
        // there can be fewer rows than TEXT_LINK groups.
        val isUriSupported = imageUri != null

        // 1. Process TEXT_LINK Groups
        val textLinkRows = groups
            .filter { it.type == "TEXT_LINK" }
            .sortedBy { it.lineNumber ?: Int.MAX_VALUE }
            .map { group ->
                filterChannels(
                    channels = group.shareChannels,
                    allowedCodes = ShareChannelDefaults.textLinkChannelCodes(),
                    isUriSupported = isUriSupported
                )
            }
            .filter { it.isNotEmpty() }

        // 2. Process IMAGE Groups
        val imageChannels = groups
            .filter { it.type == "IMAGE" }
            .sortedBy { it.lineNumber ?: Int.MAX_VALUE }
            .flatMap { group ->
                filterChannels(
                    channels = group.shareChannels,
                    allowedCodes = ShareChannelDefaults.imageChannelCodes()
                )
            }

        // 3. Assemble Content
        val content = ShareContent(
            description,
            url,
            link,
            imageUri
        )

        // The content fields and eventData pass through unchanged; only the channel lists are
        // filtered.
        return ShareConfig(
            content,
            textLinkRows,
            imageChannels,
            eventData
        )
    }

    /**
     * Creates share configuration with automatic fallback to local defaults.
     */
    fun createConfigWithFallback(
        remoteGroups: List<ShareChannelGroupDTO>?,
        fallbackGroups: () -> List<ShareChannelGroupDTO>,
        description: String,
        url: String,
        link: String?,
        imageUri: Uri?,
        eventData: Map<String, String>
    ): ShareConfig {
        // Try remote config first
        if (!remoteGroups.isNullOrEmpty()) {
            // isNullOrEmpty's contract smart-casts remoteGroups to non-null here.
            val config = createShareConfig(
                groups = remoteGroups,
                description = description,
                url = url,
                link = link,
                imageUri = imageUri,
                eventData = eventData
            )

            // Validate fetched config
            if (config.textChannelRows.isNotEmpty()) {
                // Only text rows decide whether the remote result is used; one with text rows but
                // no image channels is still returned.
                return config
            } else {
                // Reached, for example, when remote groups hold only IMAGE entries, or when none
                // of their TEXT_LINK codes are in the allow-list.
                Timber.w("ShareConfigMapper: Remote config has no valid text_link channels, falling back to local defaults.")
            }
        }

        // Fallback to local defaults
        val localGroups = fallbackGroups()
        // The fallback result is returned as it is, even if it has no text rows either.
        return createShareConfig(
            groups = localGroups,
            description = description,
            url = url,
            link = link,
            imageUri = imageUri,
            eventData = eventData
        )
    }
}
