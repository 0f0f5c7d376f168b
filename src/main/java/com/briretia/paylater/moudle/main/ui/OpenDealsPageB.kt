/*
 * Requests the deals page link type from the deep link handler, with no parameters.
 */
package com.briretia.paylater.moudle.main.ui

import com.briretia.core.deeplink.LinkType

suspend fun openDealsPageB(fragment: NewHomeFragment) {
    fragment.deepLinkHandler.handleLinkType(LinkType.DEALS_PAGE, mapOf())
}
