/*
 * Opens a banner by handing its action URL to the home page's deep-link handler.
 */
package com.briretia.paylater.moudle.merchant.ui

import com.briretia.commonbiz.network.Banner

suspend fun MerchantHomePageV3Activity.openBannerAction(banner: Banner) {
    deepLinkHandler.handleUrl(banner.actionUrl)
}
