/*
 * Bridges a Flutter method call into the verification flow and parses JSON strings into maps.
 * handlePreHandle reads the call's arguments, optionally builds a custom task, starts verification
 * through IVSManager, and replies to Flutter with the returned reference id. Later results come
 * back through the listener.
 */
package com.briretia.paylater.moudle.main.ui

import androidx.core.os.bundleOf
import com.briretia.commonbiz.flutter.event.MethodEvent
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.challenge.task.FlutterTaskFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import timber.log.Timber

fun handlePreHandle(
    call: MethodCall,
    result: MethodChannel.Result,
    flutterTaskFactory: FlutterTaskFactory,
    onPreHandledResult: () -> Unit = {}
): String {
    val extra = call.argument<Map<*, *>>("extra")
    val eventParameterKey = call.argument<String>("eventParameterKey")
    val eventParameterValue = call.argument<String>("eventParameterValue")
    val currency = call.argument<String>("currency")
    val payableAmount = call.argument<String>("payableAmount")
    val taskPath = call.argument<String>("taskPath")

    Timber.d(
        "extraMap: $extra, eventParameterKey: $eventParameterKey, eventParameterValue: $eventParameterValue, payableAmount: $payableAmount"
    )

    // A missing or empty taskPath means no custom action handler is passed to the verification.
    val customTask = if (taskPath.isNullOrEmpty()) {
        null
    } else {
        flutterTaskFactory.create(taskPath)
    }

    val referenceId = IVSManager.triggerFromObject(
        extra,
        bundleOf(
            "event_id_key" to eventParameterKey,
            "event_id_value" to eventParameterValue,
            "currency" to currency, "price" to payableAmount
        ),
        object : IVSManager.VerificationListener {

            // onPreHandledResult runs for every result, including PRE_HANDLE_SUCCESS, even though
            // that code is not forwarded.
            override fun onResult(data: Map<*, *>) {
                // Only forward results that were not already handled before the challenge
                if (data["code"] != "PRE_HANDLE_SUCCESS") {
                    MethodEvent.notifySubFlowResult(data)
                }
                onPreHandledResult()
            }
        },
        actionHandler = customTask
    )
    // This is the only reply on the channel, and it carries just the reference id; outcomes travel
    // through MethodEvent instead.
    result.success(mapOf("referenceId" to referenceId))
    return referenceId
}

fun parseJsonToMap(result: String?): HashMap<*, *>? {
    // Malformed JSON is caught by runCatching and yields null instead of throwing.
    return kotlin.runCatching {
        Gson().fromJson<HashMap<String, Any>>(result, object : TypeToken<HashMap<String, Any>>() {}.type)
    }.getOrNull()
}
