/*
 * Process-wide singleton that holds JSON message strings keyed by reference id, so one screen can
 * leave a message that another screen later takes out by that id.
 */
package com.briretia.commonbiz.router

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID

class MessageRouter private constructor() {

    companion object {
        @Volatile
        private var instance: MessageRouter? = null
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: MessageRouter().also { instance = it }
        }
    }

    private val messages = mutableMapOf<String, String>()

    /**
     * Stores the raw string only when its top-level "referenceId" is a non-empty string, replacing
     * any earlier message with that id; malformed JSON throws, and empty input makes Gson return
     * null, so the !! throws.
     */
    fun addJsonStringMessageWithReferenceId(message: String): Boolean {
        val map = Gson().fromJson<HashMap<Any, Any?>>(message, object : TypeToken<HashMap<Any, Any?>>() {}.type)!!
        val referenceId = map["referenceId"] as? String
        if (referenceId.isNullOrEmpty()) return false
        messages[referenceId] = message
        return true
    }

    fun generateReferenceId(): String {
        return "message_router_" + UUID.randomUUID()
    }

    fun removeMessage(referenceId: String): String? {
        return messages.remove(referenceId)
    }

    fun consumeMessage(referenceId: String): String? {
        return messages.remove(referenceId)
    }

    fun putMessage(referenceId: String, message: String) {
        messages[referenceId] = message
    }
}
