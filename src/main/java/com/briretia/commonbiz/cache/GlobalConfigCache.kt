/*
 * Gives static read access to the raw global config JSON in the same MMKV store and key that
 * GlobalConfigUtil writes.
 */
package com.briretia.commonbiz.cache

import app.storage3.MmkvManager

abstract class GlobalConfigCache {

    companion object {

        private val configKey = "GLOBAL_CONFIG"

        private val storage = MmkvManager.getInstance().openMmkv("global_config")

        fun readConfigJson(): String? = storage.decodeString(configKey, null)
    }
}
