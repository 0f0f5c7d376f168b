/*
 * Puts code, referenceId, data and extra in one map, serializes it and stores it in MessageRouter
 * under referenceId, replacing any pending message with that id.
 */
package com.briretia.commonbiz.router

import com.briretia.core.utils.GsonUtils

fun MessageRouter.postMessage(
    referenceId: String,
    code: String,
    data: Map<*, *>? = null,
    extra: Map<*, *>? = null
) {
    val message: MutableMap<Any, Any?> = mutableMapOf()
    message["code"] = code
    message["referenceId"] = referenceId
    message["data"] = data
    message["extra"] = extra
    this.putMessage(referenceId, GsonUtils.toJson3(message))
}
