package com.briretia.paylater.widget.webview.ui

import app.bridge.EventBridge
import com.briretia.commonbiz.flutter.FlutterCallbacks
import com.briretia.core.utils.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * Passes the event's `data` entry, round-tripped through Gson, to [callback];
 * passes null when that fails.
 */
class Register3dsOtpEventListener(
    private val callback: FlutterCallbacks.ResultCallback,
) : EventBridge.EventListener {
    override fun onEvent(data: MutableMap<Any?, Any?>?) {
        val payload = kotlin.runCatching {
            // A null map makes data!! throw, so the callback gets null.
            GsonUtils.toJson(data!!["data"]).let { GsonUtils.fromJsonType(it, object : TypeToken<Any>() {}.type) }
        }.getOrNull()
        // Every event calls the callback exactly once, even when parsing failed.
        callback.onResult(payload)
    }
}
