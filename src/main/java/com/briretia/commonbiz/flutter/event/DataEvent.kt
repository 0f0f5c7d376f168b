/*
 * Keeps the latest global config, user info and reminder response in one shared instance and
 * pushes each new value to Flutter listeners. Every setter stores the value first and then
 * broadcasts it under a fixed event name on the channel registry taken from the engine manager.
 * Config and reminder objects are turned into maps by a Gson round trip, while user info supplies
 * its own map.
 */
package com.briretia.commonbiz.flutter.event

import app.boost.FlutterEngineManager
import app.bridge.ChannelRegistry
import com.briretia.commonbiz.network.GlobalConfig
import com.briretia.commonbiz.network.ReminderResp
import com.briretia.commonbiz.user.UserInfo
import com.briretia.core.utils.GsonUtils
import com.google.gson.reflect.TypeToken

class DataEvent {
    companion object {
        private val instance = DataEvent()
        @JvmStatic
        fun getInstance() = instance
    }

    private var globalConfig: GlobalConfig? = null
    private var userInfo: UserInfo? = null
    private var reminderResp: ReminderResp? = null

    /**
     * Read once when the singleton is built, so every broadcast goes through the registry obtained
     * at that moment.
     */
    private val eventChannel: ChannelRegistry = FlutterEngineManager.getInstance().containerStack

    @Suppress("UNCHECKED_CAST")
    private fun notifyGlobalConfigChanged(globalConfig: GlobalConfig) {
        // Serializing to JSON and parsing back as Map<String, Any> turns fields into map entries,
        // nested objects into nested maps, and numbers into Double.
        eventChannel.broadcast(
            "globalConfigChanged",
            GsonUtils.fromJson<Any>(GsonUtils.toJson(globalConfig), object : TypeToken<Map<String, Any>>() {}.type) as Map<String, Any>?
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun notifyReminderUpdated(resp: ReminderResp) {
        eventChannel.broadcast(
            "reminderUpdated",
            GsonUtils.fromJson<Any>(GsonUtils.toJson(resp), object : TypeToken<Map<String, Any>>() {}.type) as Map<String, Any>?
        )
    }

    private fun notifyUserInfoUpdated(userInfo: UserInfo?) {
        // A null user sends the event with a null payload rather than skipping it, so listeners
        // also learn when the user is cleared.
        eventChannel.broadcast("userInfoUpdated", userInfo?.convertToMap())
    }

    fun getReminderResp(): ReminderResp? {
        return this.reminderResp
    }

    fun getUserInfo(): UserInfo? {
        return this.userInfo
    }

    fun setGlobalConfig(cfg: GlobalConfig) {
        this.globalConfig = cfg
        notifyGlobalConfigChanged(cfg)
    }

    fun setReminderResp(resp: ReminderResp) {
        this.reminderResp = resp
        notifyReminderUpdated(resp)
    }

    /**
     * Null clears the cached user; the cache is updated before the broadcast is sent.
     */
    fun setUserInfo(newUserInfo: UserInfo?) {
        userInfo = newUserInfo
        notifyUserInfoUpdated(newUserInfo)
    }
}
