/*
 * Answers a JS bridge request for payment method config, reading source, scenario and isScbLoan
 * from a JSONObject. A network request relays code, message and data from the
 * PaymentManagementCenter callback. A cached read strips paymentAssets and replies directly. A
 * non-JSONObject request, or an error caught here such as a missing key, completes the handler
 * with null.
 */
package com.briretia.paylater.widget.webview.common

import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import com.briretia.core.utils.GsonUtils
import org.json.JSONObject
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

suspend fun getPaymentMethodConfigTask(any: Any?, handler: CompletionHandler<Any?>, bridge: JSBridge) {
    try {
        if (any is JSONObject) {
            // toBooleanStrictOrNull accepts only exact "true" or "false", so "True", "1" or a
            // missing key all take the cached branch.
            when (
                any.optString("isNetwork")
                    .toBooleanStrictOrNull() == true
            ) {
                // 走网络，用activity方式的请求
                true -> PaymentServiceRouter.getPaymentManagementCenter().getPaymentMethodInfoFromNetwork(
                    bridge.activity,
                    any.getString("source"),
                    any.getString("scenario"),
                    any.getString("isScbLoan").toBooleanStrictOrNull() ?: false
                ) { code, message, data ->
                    handler.complete(
                        JSONObject().apply {
                            put("code", code)
                            put("message", message)
                            // Data is reserialised through Gson into a JSONObject; null data
                            // leaves no "data" key, since JSONObject.put with null removes it.
                            put("data", data?.let { JSONObject(GsonUtils.toJson(it)) })
                        }
                    )
                }
                false -> {
                    // 不走网络
                    PaymentServiceRouter.getPaymentManagementCenter().getCachedPaymentMethodInfo(
                        any.getString("source"),
                        any.getString("scenario"),
                        any.getString("isScbLoan").toBooleanStrictOrNull() ?: false
                    ).apply {
                        // paymentAssets is nulled on the returned object before it is serialised
                        // into the reply.
                        this?.paymentAssets = null
                    }.let {
                        handler.complete(
                            JSONObject().apply {
                                // A missing cached result is reported as code "FAILED" with no
                                // data, not as a null completion.
                                put("code", if (it == null) "FAILED" else "SUCCESS")
                                put("message", "")
                                put("data", it?.let { JSONObject(GsonUtils.toJson(it)) })
                            }
                        )
                    }
                }
            }
        } else {
            Timber.w("JSBridge getPaymentMethodConfig W : request params is null")
            handler.complete(null)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        handler.complete(null)
    }
}
