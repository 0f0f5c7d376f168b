/*
 * Sends log calls at four levels through one write step. That step goes to the sink when one is
 * set, else to Logcat when the enabled flag allows, with warnings and errors going through
 * Sentry's Logcat adapter. It also renders a Location as a small JSON string, timestamped by the
 * shared date formatter.
 */
package app.logging

import android.location.Location
import android.util.Log
import handlers.FlowErrorHandler
import io.sentry.android.core.SentryLogcatAdapter
import java.text.SimpleDateFormat
import java.util.Locale

internal object Logger2 {
    // When set, receives every log call instead of Logcat.
    private var sink: FlowErrorHandler? = null
    /**
     * Shared by every formatTime call; its pattern is reapplied each time, so one call's choice of
     * year does not carry into the next.
     */
    private val dateFormat = SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault())
    private const val TAG = "Data-Collect"
    private const val enabled = false

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        write(tag, message, Log.DEBUG, null)
    }

    @JvmStatic
    fun logError(
        tag: String,
        message: String,
        e: Throwable? = null
    ) {
        write(tag, message, Log.ERROR, e)
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        write(tag, message, Log.INFO, null)
    }

    @JvmStatic
    fun logWarn(tag: String, message: String) {
        write(tag, message, Log.WARN, null)
    }

    /**
     * A null time means now. With year true the pattern becomes "yyyy-MM-dd HH:mm:ss", otherwise
     * "MM-dd HH:mm:ss".
     */
    private fun formatTime(time: Long?, year: Boolean): String {
        val timeStamp = time ?: System.currentTimeMillis()
        val format = "MM-dd HH:mm:ss"
        dateFormat.applyPattern(if (year) "yyyy-" + format else format)
        return dateFormat.format(timeStamp)
    }

    /**
     * A null location gives {"location":"empty"}. Otherwise longitude, latitude and the
     * year-formatted time are all written as quoted string values.
     */
    @JvmStatic
    fun locationToJson(location: Location?): String {
        return if (location == null) {
            "{\"location\":\"empty\"}"
        } else {
            "{\"lang\":\"${location.longitude}\", \"lat\":\"${location.latitude}\", \"time\":\"${
                formatTime(
                    location.time,
                    true
                )
            }\"}"
        }
    }

    /**
     * A set sink takes the call and the return skips Logcat entirely. Only the ERROR branch
     * forwards the throwable, and unknown levels fall back to debug.
     */
    private fun write(tag: String = TAG, msg: String, level: Int = Log.DEBUG, throwable: Throwable? = null) {
        val handler = sink
        if (handler != null) {
            handler.invoke(tag, msg, throwable, level)
            return
        }
        if (enabled) {
            when (level) {
                Log.DEBUG -> Log.d(tag, msg)
                Log.INFO -> Log.i(tag, msg)
                Log.WARN -> SentryLogcatAdapter.w(tag, msg)
                Log.ERROR -> SentryLogcatAdapter.e(tag, msg, throwable)
                else -> Log.d(tag, msg)
            }
        }
    }
}
