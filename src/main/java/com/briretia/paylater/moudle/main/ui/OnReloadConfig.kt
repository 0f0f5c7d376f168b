package com.briretia.paylater.moudle.main.ui

import com.briretia.commonbiz.network.GlobalConfig

/**
 * Calls onConfigReloaded for every config given, whatever its content.
 */
fun MainActivity.onReloadConfig(c: GlobalConfig) {
    onConfigReloaded()
}
