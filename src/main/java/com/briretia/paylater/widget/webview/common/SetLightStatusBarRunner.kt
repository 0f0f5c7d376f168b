/*
 * Reads the islight flag from the page's JSON and applies it to the status bar on the main thread.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

internal fun JSBridge.runSetLightStatusBar(msg: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
        if (msg is JSONObject) {
            val jsonStr = msg.toString()
            val gson = Gson()
            val map = gson.fromJson<HashMap<*, *>>(jsonStr, SetLightStatusBarValuesType().type)
            Timber.d("JSBridge refer Value: $map")
            // A missing or non-Boolean islight leaves the status bar unchanged, yet the page still
            // gets true.
            val isLight = map["islight"] as? Boolean
            isLight?.let {
                // setStateBar runs in a MainScope coroutine, and handler.complete does not wait
                // for it.
                MainScope().launch {
                    callBack.setStateBar(it)
                }
            }
            handler.complete(true)
        } else {
            Timber.w("JSBridge setLightStatusBar Warning: value is not a JSONObject")
            handler.complete(false)
        }
    }
}
