/*
 * Serializable referrer details whose fields may all be null; @Keep stops code shrinking from
 * removing the class.
 */
package com.briretia.core.analytics

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ReferrerInfo(
    val deviceId: String?,
    val advertisingId: String?,
    val targetId: String?,
    val type: String?,
    val extra: String?,
    val location: String?
) : Serializable
