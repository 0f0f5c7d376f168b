/*
 * Stores, per user ID, the last reported instance ID in its own MMKV store, so a report can be
 * skipped when unchanged.
 */
package com.briretia.paylater.service.message.data

import app.storage3.MmkvManager
import com.tencent.mmkv.MMKV

class DeviceTokenCache {

    private val store: MMKV = MmkvManager.getInstance().openMmkv("app_instance_id_cached")

    fun clear() {
        // Wipes entries for every user at once.
        store.clearAll()
    }

    fun isReported(userId: String, instanceId: String): Boolean {
        return instanceId == store.decodeString("reported_$userId", "")
    }

    fun markReported(userId: String, instanceId: String) {
        store.encode("reported_$userId", instanceId)
    }
}
