/*
 * Builds Sentry payloads: a string map describing a request, a User whose id is the bridge's extra
 * data, and an exception carrying only a message.
 */
package com.briretia.core.utils

import android.os.Build
import com.briretia.core.bridge.BridgeConfig
import io.sentry.protocol.SentryException
import io.sentry.protocol.User

fun buildRequestParams(
    source: String,
    requestUrl: String,
    duration: Long? = null,
    responseCode: Int? = null,
): Map<String, String> {
    return mapOf(
        "source" to source,
        "url" to requestUrl,
        "duration" to duration.toString(),
        "responseCode" to responseCode.toString()
    )
}

fun createUserInfo(): User {
    val user = User()
    // Build.UNKNOWN stands in when there is no extra data.
    val extraData = BridgeConfig.getInstance().getExtraData() ?: Build.UNKNOWN
    user.id = extraData
    return user
}

fun createException(msg: String): SentryException {
    val exception = SentryException()
    exception.value = msg
    return exception
}
