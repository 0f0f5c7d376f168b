/*
 * Formats epoch millis as ISO-8601 with zone offset, locking the shared, non-thread-safe
 * SimpleDateFormat each call.
 */
package com.briretia.log_sdk.utils

import java.text.SimpleDateFormat

abstract class IsoDateFormats {

    companion object IsoDateFormatter {
        private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")

        fun formatMillis(timestamp: Long): String = synchronized(isoFormat) { isoFormat.format(timestamp) }
    }

}
