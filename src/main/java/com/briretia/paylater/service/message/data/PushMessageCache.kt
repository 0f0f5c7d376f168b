/*
 * Keeps one token and device id pair in its own MMKV store, so callers can check a pair against
 * the saved one, replace it or remove it.
 */
package com.briretia.paylater.service.message.data

import com.tencent.mmkv.MMKV
import app.storage3.MmkvManager

class PushMessageCache {
    private val store: MMKV = MmkvManager.getInstance().openMmkv("push_message_cached")

    // The cached value is stored as "token,deviceId"
    fun matchesToken(token: String, deviceId: String): Boolean =
        "$token,$deviceId" == store.decodeString(firebaseToken, "")

    /**
     * Overwrites any earlier pair, so matchesToken only compares against the latest save.
     */
    fun saveToken(token: String, deviceId: String) {
        store.encode(firebaseToken, "$token,$deviceId")
    }

    fun clearToken() {
        store.remove(firebaseToken)
    }

    companion object {
        private const val firebaseToken = "firebase_token"
    }
}
