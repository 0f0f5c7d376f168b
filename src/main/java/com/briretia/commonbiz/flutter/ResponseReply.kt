/*
 * Replies with a map keyed response that holds the body, or null when the response is missing or
 * unsuccessful.
 */
package com.briretia.commonbiz.flutter

import io.flutter.plugin.common.MethodChannel
import retrofit2.Response

internal fun replyWithResponse(response: Response<out String>?, result: MethodChannel.Result) {
    if (response != null && response.isSuccessful) {
        result.success(mapOf("response" to response.body()))
    } else {
        result.success(mapOf("response" to null))
    }
}
