/*
 * Stores a possibly null failure message under the failure_msg key.
 */
package com.briretia.paylater.work

object FailureResults {
    fun failure(failureMsg: String?): WorkData {
        val builder = WorkData.Builder()
        builder.put("failure_msg", failureMsg)
        return builder.build()
    }
}
