/*
 * Adapts an event-bridge event into a result callback. The event's "data" entry is turned back
 * into JSON and parsed as a list of guide areas, and that list, or null, is passed to the
 * callback.
 */
package com.briretia.paylater.moudle.main.ui

import app.bridge.EventBridge
import com.briretia.commonbiz.flutter.FlutterCallbacks
import com.briretia.commonbiz.network.GuideArea
import com.briretia.core.utils.GsonUtils
import com.google.gson.reflect.TypeToken

class MainActivityGuideEventListener(private val callback: FlutterCallbacks.ResultCallback) :
    EventBridge.EventListener {
    override fun onEvent(arguments: MutableMap<Any?, Any?>?) {
        // Re-serializes the "data" payload and parses it as guide areas; null if parsing fails
        val guideAreas = runCatching {
            @Suppress("UNCHECKED_CAST")
            GsonUtils.fromJsonType(
                GsonUtils.toJson(arguments?.get("data")),
                object : TypeToken<List<GuideArea>>() {}.type
            ) as List<GuideArea>?
        }.getOrNull()
        // This runs even when parsing gave null, so every event produces exactly one onResult
        // call.
        callback.onResult(guideAreas)
    }
}
