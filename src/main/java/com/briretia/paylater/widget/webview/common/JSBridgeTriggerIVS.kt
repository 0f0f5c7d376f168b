/*
 * Forwards a JSONObject request from the web page to callBack.openPage, passing the raw extra and
 * taskPath strings plus a bundle of verification options. The completion handler is handed on to
 * openPage rather than completed here, so on success the reply to the page depends on openPage. In
 * guest mode both user_id and originMobileNumber go into the bundle as null.
 */
package com.briretia.paylater.widget.webview.common

import androidx.core.os.bundleOf
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.core.bridge.BridgeConfig
import com.blankj.utilcode.util.JsonUtils
import org.json.JSONObject
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

internal fun JSBridge.triggerIVS(msg: Any?, handler: CompletionHandler<Any?>) {
    try {
        // Unlike the KYC handlers, both a wrong payload type and any exception end in
        // handler.complete(null).
        when (msg) {
            is JSONObject -> {
                val extraJson = JsonUtils.getString(msg, "extra")
                val taskPath = JsonUtils.getString(msg, "taskPath")
                // Defaults to true when the key is absent, so showVerifySuccessToast is true
                // unless the page sends false.
                val showToastAfterVerify = JsonUtils.getBoolean(msg, "showToastAfterVerify", true)
                val originMobileNumber = JsonUtils.getString(msg, "mobileNumber")
                Timber.w("JSBridge triggerIVS showToastAfterVerify = $showToastAfterVerify, extraJson:$extraJson, taskPath:$taskPath")
                // The guest-mode check is read separately for each of the two bundle entries.
                callBack.openPage(
                    extraJson,
                    taskPath,
                    bundleOf("showVerifySuccessToast" to showToastAfterVerify,
                            "user_id" to if (BridgeConfig.getInstance().country.isGuestMode()) null else CommonCache.getInstance().getUserId(),
                            "originMobileNumber" to if (BridgeConfig.getInstance().country.isGuestMode()) null else originMobileNumber
                        ),
                    handler
                )
            }
            else -> {
                Timber.w("JSBridge triggerIVS Warning: value is not a JSONObject")
                // if cannot call the ivs inner interface, return null
                handler.complete(null)
            }
        }
    } catch (e: Throwable) {
        // if cannot call the ivs inner interface, return null
        handler.complete(null)
    }
}
