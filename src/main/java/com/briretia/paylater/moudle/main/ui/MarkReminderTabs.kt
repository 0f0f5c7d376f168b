/*
 * Turns on the bills-tab badge in the bottom navigation when any finance tab has displayReminder
 * true. Null tabs are skipped, and this code never hides the badge.
 */
package com.briretia.paylater.moudle.main.ui

import com.briretia.commonbiz.R
import com.briretia.paylater.utils.setBadgeVisible
import com.briretia.commonbiz.network.FinanceTabs

internal fun MainActivity.markReminderTabs(tabs: FinanceTabs?) {
    tabs?.tabs?.forEach { tab ->
        if (tab?.displayReminder == true) {
            mainBinding.newBottomNavigation.let {
                setBadgeVisible(
                    it,
                    R.id.tab_bills_id,
                    true
                )
            }
        }
    }
}
