/*
 * Completes a stored dsbridge handler with an activity result map converted to a JSONObject.
 */
package com.briretia.paylater.widget.webview2.handler

import androidx.activity.result.ActivityResultCallback
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/**
 * html的回调函数
 */
class JsResultCallback<T : Map<String, Any?>> : ActivityResultCallback<T> {
    private var callback: CompletionHandler<Any?>? = null

    override fun onActivityResult(result: T) {
        // If no handler has been set, the result is dropped.
        callback?.complete(JSONObject(result))
    }

    fun setCallback(handler: CompletionHandler<Any?>) {
        callback = handler
    }
}
