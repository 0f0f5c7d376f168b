/*
 * Sends a broadcast button's link to the fragment's deep link handler.
 */
package com.briretia.paylater.moudle.main.ui

import com.briretia.commonbiz.network.BroadcastButton

suspend fun openBroadcastButtonLink(fragment: NewHomeFragment, item: BroadcastButton) {
    fragment.deepLinkHandler.handleUrl(url = item.link)
}
