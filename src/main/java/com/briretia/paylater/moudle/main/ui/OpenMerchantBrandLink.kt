/*
 * Opens a merchant brand by handing its action URL to the home fragment's deep link handler.
 */
package com.briretia.paylater.moudle.main.ui

import com.briretia.commonbiz.network.MerchantBrand

suspend fun openMerchantBrandLink(fragment: NewHomeFragment, merchantBrand: MerchantBrand) {
    fragment.deepLinkHandler.handleUrl(url = merchantBrand.actionUrl)
}
