package com.briretia.paylater.widget.webview2.handler

import androidx.activity.result.ActivityResultCallback
import org.json.JSONObject
import wendu.dsbridge.a_2

/**
 * html的回调函数
 */
class JsResultCallback : ActivityResultCallback<Map<String, Any?>> {
    /**
     * Holds only the latest handler; results arriving before setCallback are dropped.
     */
    private var callback: a_2<Any>? = null

    override fun onActivityResult(result: Map<String, Any?>) {
        callback?.c(JSONObject(result))
    }

    fun setCallback(handler: a_2<Any>) {
        callback = handler
    }
}
