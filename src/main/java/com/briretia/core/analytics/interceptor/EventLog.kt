/*
 * Serializable log entry, compared by value, holding the source and target page, action, status
 * code, key-value pairs and an optional start time.
 */
package com.briretia.core.analytics.interceptor

import java.io.Serializable

data class EventLog(
    val pageName: String,
    val targetPageName: String,
    val action: String,
    val code: EventLogCode,
    val kv: Map<String, String>,
    val processStartTime: String? = null
) : Serializable
