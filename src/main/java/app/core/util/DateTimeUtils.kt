/*
 * Gives the current time and converts between epoch milliseconds, epoch seconds and ISO-8601
 * strings through IsoDateUtils. It also supplies local hour, weekday and date-time strings and
 * unit conversions.
 */
package app.core.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object DateTimeUtils {

    fun getCurrentIsoTime(): String = isoStringFromMillis(getCurrentTimeMillis())

    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Integer division truncates, so 1_700_000_000_999 ms gives 1_700_000_000 s.
     */
    fun getCurrentTimeSeconds(): Long = getCurrentTimeMillis() / 1000

    fun isoStringFromMillis(millis: Long): String {
        val date = Date()
        date.time = millis
        return IsoDateUtils.format(date)
    }

    fun isoStringFromSeconds(seconds: Long): String = IsoDateUtils.format(Date(seconds * 1000))

    // A missing "Z" suffix is appended before parsing, so the value is read as UTC.
    fun millisFromIsoString(isoString: String): Long =
        IsoDateUtils.parse(if (!isoString.endsWith("Z")) isoString + "Z" else isoString).time

    /**
     * The parsed milliseconds are truncated the same way, so any sub-second part of the string is
     * lost.
     */
    fun secondsFromIsoString(isoString: String): Long = millisFromIsoString(isoString) / 1000

    fun getCurrentHour(): String {
        val calendar = Calendar.getInstance()
        // Uses the device time zone and default locale, giving a two-digit 24-hour value such as
        // 09 or 17.
        val sdf = SimpleDateFormat("HH", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    fun formatDateTime(timeInMillis: Long): String {
        val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        return sdf.format(calendar.time)
    }

    fun getCurrentDay(): String  = SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date())

    internal fun minutesToMillis(minutes: Long): Long = secondsToMillis(minutes * 60)

    internal fun secondsToMillis(seconds: Long): Long = seconds * 1000

    /**
     * Returns the default zone's UTC offset in milliseconds at the current instant, with daylight
     * saving included, so UTC+05:30 yields 19800000.
     */
    internal fun getTimeZoneOffset(): Int = TimeZone.getDefault().getOffset(getCurrentTimeMillis())
}
