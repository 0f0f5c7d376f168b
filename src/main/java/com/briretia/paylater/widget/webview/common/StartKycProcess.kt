/*
 * Extracts the KYC flow, redirect URL and result-callback name from a JSON request. It hands them,
 * with the completion handler, to the bridge callback, which then completes the handler.
 */
package com.briretia.paylater.widget.webview.common

import com.blankj.utilcode.util.JsonUtils
import org.json.JSONObject
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

internal suspend fun startKycProcess(msg: Any, bridge: JSBridge, handler: CompletionHandler<Any?>) {
    try {
        if (msg is JSONObject) {
            val kycFlow = JsonUtils.getString(msg, "kycFlow")
            val redirectUrl = JsonUtils.getString(msg, "redirectUrl")
            val kycResultCallback = JsonUtils.getString(msg, "kycResultCallback")
            Timber.d("JSBridge startKYCProcess redirectUrl:$redirectUrl kycResultCallback $kycResultCallback")
            bridge.callBack.startKycProcess(
                kycFlow,
                redirectUrl,
                kycResultCallback,
                handler
            )

        } else {
            Timber.w("JSBridge startKYCProcess Warning: value is not a JSONObject")
            // Payloads that are not a JSONObject, and any thrown error, answer the page's request
            // with null.
            handler.complete(null)
        }
    } catch (e: Throwable) {
        handler.complete(null)
    }
}
