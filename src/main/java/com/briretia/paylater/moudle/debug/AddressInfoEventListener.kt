/*
 * Parses the JSON_KEY entry of an event-bridge map into an AddressInfo with Gson and passes the
 * result to the callback.
 */
package com.briretia.paylater.moudle.debug

import app.bridge.EventBridge
import com.briretia.commonbiz.flutter.FlutterCallbacks
import com.briretia.commonbiz.user.AddressInfo
import com.briretia.core.utils.GsonUtils
import com.google.gson.reflect.TypeToken

class AddressInfoEventListener(private val callback: FlutterCallbacks.ResultCallback) : EventBridge.EventListener {
    override fun onEvent(map: MutableMap<Any?, Any?>?) {
        // A missing key or the marker string returns before the callback runs, while a non-string
        // value still delivers null.
        if (map?.get("JSON_KEY") == null || map["JSON_KEY"] == "ATOME_JSON_NULL") return
        val json = map["JSON_KEY"] as? String
        val address = json?.let {
            GsonUtils.fromJsonType(it, object : TypeToken<AddressInfo>() {}.type) as AddressInfo?
        }
        callback.onResult(address)
    }
}
