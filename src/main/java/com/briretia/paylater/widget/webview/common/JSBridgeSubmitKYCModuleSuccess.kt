package com.briretia.paylater.widget.webview.common

import com.briretia.commonbiz.network.OfflineKycSubmitResult
import com.google.gson.Gson
import org.json.JSONObject
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

/**
 * Only a JSONObject payload is decoded and passed to callBack.onSubmitKycResult. Any other type
 * makes handler.complete(false), and any exception is swallowed.
 */
internal fun JSBridge.submitKYCModuleSuccess(msg: Any?, handler: CompletionHandler<Any?>) {
    try {
        if (msg is JSONObject) {
            // The JSONObject is turned back into text because Gson parses strings, not org.json
            // objects.
            val result = Gson().fromJson<OfflineKycSubmitResult>(
                msg.toString(),
                SubmitKycModuleSuccessResultType().type
            )
            Timber.d("JSBridge--submitModuleFinish: $result")
            callBack.onKycSubmitSuccess(result)
            handler.complete(true)

        } else {
            Timber.w("JSBridge share Warning: value is not a JSONObject")
            handler.complete(false)
        }
    } catch (e: Throwable) {
        // failures are ignored
    }
}
