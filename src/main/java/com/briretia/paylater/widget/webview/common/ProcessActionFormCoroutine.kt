/*
 * Forwards a payment status check from the web page to the payment service and reports the outcome
 * through the bridge handler. A JSONObject request is handed over as a map that is parsed only on
 * demand, and the service's result map is completed as JSON. Any other input, or an exception
 * while starting the check, completes the handler with a fixed error payload.
 */
package com.briretia.paylater.widget.webview.common

import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import com.briretia.core.utils.GsonUtils
import org.json.JSONObject
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

class ProcessActionFormCoroutine(
    private val any: Any?,
    private val bridge: JSBridge,
    private val handler: CompletionHandler<Any>
) {
    suspend fun run() {
        // Shared fallback reply, used both for unsupported input and for failures caught below.
        val result = mapOf(
            "internalCode" to "unknown",
            "message" to "bridge data is not allowed",
            "errorDesc" to "bridge data is not allowed"
        )
        // Exceptions thrown while calling checkPaymentStatus, or in the else branch, complete the
        // handler with the fallback reply.
        runCatching {
            // Only a JSONObject is accepted; null or any other type gets the fallback reply.
            if (any is JSONObject) {
                PaymentServiceRouter.getPaymentPayService().checkPaymentStatus(
                    bridge.activity,
                    { map -> handler.complete(JSONObject(map)) },
                    {
                        // The request is parsed only when the payment service asks for it
                        GsonUtils.fromJson<Map<String, Any?>>(
                            any.toString(),
                            ProcessActionFormTokenType().type
                        )
                    }
                )
            } else {
                handler.complete(result)
                Timber.w("JSBridge callbackAddPaymentMethodFlow W : request params is null")
            }
        }.getOrElse { throwable ->
            handler.complete(result)
            throwable.printStackTrace()
        }
    }
}
