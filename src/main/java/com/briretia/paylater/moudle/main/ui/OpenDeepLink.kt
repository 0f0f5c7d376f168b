/*
 * Forwards any URL string to the home fragment's deep link handler.
 */
package com.briretia.paylater.moudle.main.ui

suspend fun openDeepLink(fragment: NewHomeFragment, url: String) {
    fragment.deepLinkHandler.handleUrl(url = url)
}
