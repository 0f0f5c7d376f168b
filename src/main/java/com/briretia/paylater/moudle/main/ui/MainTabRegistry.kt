/*
 * Holds the fixed set of bottom-tab keys with their menu item ids and labels, and answers lookups
 * both ways: from key to id or label, and from id back to key or label.
 */
package com.briretia.paylater.moudle.main.ui

import com.briretia.commonbiz.R.id
import com.briretia.core.R.string
import com.briretia.core.utils.ViewUtils

object MainTabRegistry {
    /**
     * Only lists of exactly 3 or 5 tabs pass hasValidTabCount, so a 4-tab list fails.
     */
    private val validTabCounts = listOf(3, 5)

    // Tab key to (menu item id, label)
    private val tabs = mapOf(
        "HOME" to Pair(id.tab_home_id, ViewUtils.getString2(string.tab_home)),
        "SHOP" to Pair(id.tab_shop_id, ViewUtils.getString2(string.shop_text)),
        "BILLS" to Pair(id.tab_bills_id, ViewUtils.getString2(string.tab_bills)),
        "ME" to Pair(id.tab_me_id, ViewUtils.getString2(string.tab_me)),
        "QR_SCAN" to Pair(id.tab_qr_id, ViewUtils.getString2(string.home_tab_qr))
    )

    fun hasTab(tab: String?): Boolean = tabs.containsKey(tab)

    fun hasValidTabCount(tabs: List<*>): Boolean = tabs.size in validTabCounts

    /**
     * An unknown key yields 0 rather than null.
     */
    fun getTabId(tab: String): Int = tabs[tab]?.first ?: 0

    /**
     * Scans the entries and returns the first key whose id matches, or null.
     */
    fun getTabNameById(id: Int): String? = tabs.entries.find { it.value.first == id }?.key

    fun getTabLabel(tab: String): String? = tabs[tab]?.second

    fun getTabLabelById(id: Int): String? = tabs.entries.find { it.value.first == id }?.value?.second
}
