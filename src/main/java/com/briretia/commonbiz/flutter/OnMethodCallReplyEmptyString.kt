/*
 * Replies to a Flutter method call with an empty string, on the main dispatcher.
 */
package com.briretia.commonbiz.flutter

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onMethodCallReplyEmptyString(result: MethodChannel.Result) {
    withContext(Dispatchers.Main) {
        result.success("")
    }
}
