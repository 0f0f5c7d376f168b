/*
 * Routes OPEN_NOTIFICATION_POPUP to the deep-link handler with a single subTitle entry as its
 * parameter map.
 */
package com.briretia.paylater.moudle.debug

import com.briretia.core.deeplink.LinkType

suspend fun DebugActivity.openNotificationPopup() {
    getDeepLinkHandler().handleLinkType(
        LinkType.OPEN_NOTIFICATION_POPUP,
        mapOf("subTitle" to "Enable notifications to stay updated with your orders")
    )
}
