/*
 * Turns the AppConfig extras map into share channel group DTOs, using a built-in TEXT_LINK and
 * IMAGE layout when extras is empty. Each map key becomes the group type, and each inner list
 * becomes one row whose channel codes go through ShareChannelDtoFactory.
 */
package com.briretia.paylater.widget.webview.share

import com.briretia.commonbiz.network.ShareChannelGroupDTO
import com.briretia.core.bridge.AppConfig
import sharechannel.ShareChannelDtoFactory

fun AppConfig.buildChannelGroups(): List<ShareChannelGroupDTO> {
    val extras = this.extras.ifEmpty {
        // Default Local Configuration (Fallback)
        mapOf(
            "TEXT_LINK" to listOf(
                listOf("WHATSAPP", "MESSENGER", "FACEBOOK"),
                listOf("COPY_LINK", "SHARE_IMAGE", "SMS", "OTHERS")
            ),
            "IMAGE" to listOf(
                listOf("SAVE_IMAGE", "WHATSAPP", "MESSENGER", "FACEBOOK", "OTHERS")
            )
        )
    }

    // lineNumber counts from 1 within each key; the fallback yields TEXT_LINK rows 1 and 2 and
    // IMAGE row 1.
    return extras.flatMap { (groupKey, groups) ->
        groups.mapIndexed { index, group ->
            ShareChannelGroupDTO(
                type = groupKey,
                lineNumber = index + 1,
                shareChannels = group.map { channelCode ->
                    ShareChannelDtoFactory.create(channelCode)
                }
            )
        }
    }
}
