/*
 * Decodes a JSONObject payload into a map and passes its two display flags to
 * callBack.updateTopBar as integers. A wrong payload type completes with false, and exceptions are
 * swallowed.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.Gson
import org.json.JSONObject
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

internal fun JSBridge.updateKYCUI(msg: Any?, handler: CompletionHandler<Any?>) {
    try {
        if (msg is JSONObject) {
            val valueMap =
                Gson().fromJson(msg.toString(), UpdateKycUiValuesType().type) as HashMap<*, *>
            Timber.d("JSBridge--updateKYCUI: $valueMap")
            // A missing key falls back to "1", but a non-string value makes the cast throw before
            // the handler completes.
            val topBar = (valueMap["showTopProgress"] as String?) ?: "1"
            val navigationBar = (valueMap["showNavigationBar"] as String?) ?: "1"
            // handler.complete(true) runs before toInt, so it is still called when a value fails to
            // parse.
            handler.complete(true)
            callBack.updateTopBar(topBar.toInt(), navigationBar.toInt())

        } else {
            Timber.w("JSBridge share Warning: value is not a JSONObject")
            handler.complete(false)
        }
    } catch (e: Throwable) {
        // failures are ignored
    }
}
