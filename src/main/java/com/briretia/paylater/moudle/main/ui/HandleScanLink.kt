/*
 * Routes a SCAN link type with an empty parameter map through deepLinkHandler.
 */
package com.briretia.paylater.moudle.main.ui

import com.briretia.core.deeplink.LinkType

internal suspend fun MainActivity.handleScanLink() {
    deepLinkHandler.handleLinkType(LinkType.SCAN, emptyMap())
}
