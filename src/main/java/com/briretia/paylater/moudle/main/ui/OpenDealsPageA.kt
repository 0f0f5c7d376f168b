/*
 * Opens the deals page by link type, with an empty parameter map.
 */
package com.briretia.paylater.moudle.main.ui

import com.briretia.core.deeplink.LinkType

suspend fun openDealsPageA(fragment: NewHomeFragment) {
    fragment.deepLinkHandler.handleLinkType(LinkType.DEALS_PAGE, mapOf())
}
