package com.briretia.core.utils

import android.os.Build
import com.briretia.core.bridge.BridgeConfig
import io.sentry.protocol.E_2
import io.sentry.protocol.j_2

/**
 * Null duration or responseCode becomes the string "null", because toString on a nullable value
 * returns "null".
 */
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

fun createUserInfo(): E_2 {
    val user = E_2()
    // Falls back to Build.UNKNOWN so the user always gets a non-null value.
    val extraData = BridgeConfig.getInstance().extraData ?: Build.UNKNOWN
    user.j(extraData)
    return user
}

fun createException(msg: String): j_2 {
    val exception = j_2()
    exception.g(msg)
    return exception
}
