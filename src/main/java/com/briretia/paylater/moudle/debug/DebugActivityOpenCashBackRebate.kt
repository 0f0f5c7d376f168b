/*
 * Routes CASH_BACK_REBATE to the deep-link handler with an empty map and false.
 */
package com.briretia.paylater.moudle.debug

import com.briretia.core.deeplink.LinkType

suspend fun DebugActivity.openCashBackRebate() {
    getDeepLinkHandler().handleLinkType(
        LinkType.CASH_BACK_REBATE,
        mapOf(),
        false
    )
}
