/*
 * Sends a tapped banner's action URL to the fragment's deep link handler.
 */
package com.briretia.paylater.moudle.main.ui

import com.briretia.commonbiz.network.Banner

suspend fun openBannerLink(fragment: NewHomeFragment, banner: Banner) {
    fragment.deepLinkHandler.handleUrl(url = banner.actionUrl)
}
