/*
 * Serializable record of an exception status with an optional type, message, extra payload and
 * URL.
 */
package com.briretia.core.analytics.events

import java.io.Serializable

class UserExceptionStatusEvent(
    val type: String? = null,
    val message: String? = null,
    val extra: Any? = null,
    val url: String? = null
) : Serializable {
}
