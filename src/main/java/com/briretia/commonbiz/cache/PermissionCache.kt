package com.briretia.commonbiz.cache

import app.storage3.MmkvManager
import com.tencent.mmkv.MMKV

/**
 * What the login screens keep about the last login on this device, in the "permission_cache" MMKV
 * file: the id of the user who last logged in (a login by another user resets the biometric login
 * before the id is replaced; it is also the salt of the passcode hash) and the phone number and
 * currency kept for that login. A value never stored reads as null.
 */
class PermissionCache private constructor() {

    companion object {
        private const val KEY_LAST_LOGIN_USER_ID = "last_login_user_id"
        private const val KEY_PHONE_NUMBER = "phone_number"
        private const val KEY_CURRENCY = "currency"

        @get:JvmName("instanceOf")
        val instance: PermissionCache by lazy { PermissionCache() }

        @JvmStatic
        fun getInstance(): PermissionCache = instance

        @JvmStatic
        fun get(): PermissionCache = instance
    }

    private val mmkv: MMKV by lazy { MmkvManager.getInstance().openMmkv("permission_cache") }

    /**
     * The id of the user who last logged in on this device.
     */
    var userId: String?
        @JvmName("lastUserId") get() = mmkv.decodeString(KEY_LAST_LOGIN_USER_ID, null)
        @JvmName("updateLastUserId") set(value) {
            if (value == null) mmkv.removeValueForKey(KEY_LAST_LOGIN_USER_ID) else mmkv.encode(KEY_LAST_LOGIN_USER_ID, value)
        }

    fun userId(): String? = userId

    fun getUserId(): String? = userId

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun getLastLoginUserId(): String? = userId

    fun setLastLoginUserId(userId: String?) {
        this.userId = userId
    }

    fun getPhoneNumber(): String? = mmkv.decodeString(KEY_PHONE_NUMBER, null)

    fun getCurrency(): String? = mmkv.decodeString(KEY_CURRENCY, null)

    /**
     * The account id the passcode is hashed with: the last user's id.
     */
    fun getVerifyParam(): String? = userId
}
