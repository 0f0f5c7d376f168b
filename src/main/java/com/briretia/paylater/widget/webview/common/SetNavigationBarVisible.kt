/*
 * Reads a JSON payload from the web page, takes its "visible" flag and passes it to the bridge
 * callback to show or hide the native navigation bar. It then answers the page with true, or with
 * false when the payload is not a JSONObject.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.Gson
import org.json.JSONObject
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

internal suspend fun setNavigationBarVisible(msg: Any, bridge: JSBridge, handler: CompletionHandler<Boolean>) {
    try {
        if (msg is JSONObject) {
            val navigationBarValues: HashMap<*, *>? =
                Gson().fromJson(msg.toString(), NavigationBarValuesType().type)
            Timber.d("JSBridge refer Value: $navigationBarValues")

            // A missing or non-Boolean "visible" value, such as the string "true", is passed as
            // false.
            val v = (navigationBarValues!!["visible"] as? Boolean) ?: false
            bridge.callBack.setNavigationBarVisible(v)
            handler.complete(true)

        } else {
            Timber.w("JSBridge setNavigationBarVisible Warning: value is not a JSONObject")
            handler.complete(false)
        }
    } catch (e: Throwable) {
        // failures are ignored
    }
}
