/*
 * Debug action that asks the deep link handler to open the offline web view link type at a fixed
 * path.
 */
package com.briretia.paylater.moudle.debug

import com.briretia.core.deeplink.LinkType

suspend fun DebugActivity.`openOfflineWebView`() {
    val deepLinkHandler = getDeepLinkHandler()

    val query = mapOf("path" to "/ppob/transit")
    deepLinkHandler.handleLinkType(LinkType.OFFLINE_WEB_VIEW, query)

}
