/*
 * Routes a deals item's action URL through the fragment's deep link handler.
 */
package com.briretia.paylater.moudle.main.ui

import com.briretia.commonbiz.network.Deals

suspend fun openDealsLink(fragment: NewHomeFragment, deals: Deals) {
    fragment.deepLinkHandler.handleUrl(url = deals.actionUrl)
}
