package com.briretia.paylater.work

/**
 * Packs the message under the "failure_msg" key, which readers of this Data must use.
 */
fun failure(failureMsg: String?): Data {
    val builder = Data.Builder()
    builder.put("failure_msg", failureMsg)
    return builder.build()
}
