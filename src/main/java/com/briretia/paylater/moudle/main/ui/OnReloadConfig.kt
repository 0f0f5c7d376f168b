package com.briretia.paylater.moudle.main.ui

import com.briretia.commonbiz.network.GlobalConfig

/**
 * Refreshes the tabs for every config given, whatever its content.
 */
fun MainActivity.onReloadConfig(c: GlobalConfig) {
    refreshTabs()
}
