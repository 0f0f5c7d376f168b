/*
 * Event record: type is required, while device type and extra default to null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class AppEvent(
    val eventType: String,
    val deviceType: String? = null,
    val extra: Any? = null
) : Serializable
