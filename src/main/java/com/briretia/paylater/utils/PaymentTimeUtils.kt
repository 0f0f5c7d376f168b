package com.briretia.paylater.utils

import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import com.blankj.utilcode.util.Utils
import java.util.Calendar

/**
 * Determines the label for a given payment index.
 *
 * @param index The index of the installment payment.
 * @return A formatted string representing the payment order, or an empty string if the index is null.
 */
fun paymentLabel(index: Int?): String {
    // 0 and negative indexes fall through to the generic n_payment text, as do 4 and above.
    if (index == null) return ""
    val appContext = Utils.getApp()
    return when (index) {
        1 -> appContext.getString(R.string.first_payment)
        2 -> appContext.getString(R.string.second_payment)
        3 -> appContext.getString(R.string.third_payment)
        else -> appContext.getString(R.string.n_payment, "$index")
    }
}

/**
 * Formats a given timestamp into a readable time string.
 *
 * - If the timestamp is today, returns time in `HH:mm ` format.
 * - If the timestamp is yesterday, returns the yesterday message.
 * - Otherwise, returns the formatted date.
 *
 * @param time The timestamp in milliseconds.
 * @return A formatted time string.
 */
fun formatTime(time: Long): String {
    // Hour, minute and second are zeroed to get the start of today; the millisecond field is not
    // changed.
    val calendar = Calendar.getInstance().apply {
        timeInMillis = System.currentTimeMillis()
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }
    val todayStartTime = calendar.timeInMillis
    val diff = time - todayStartTime
    calendar.timeInMillis = time
    return when {
        // Any time from the start of today up to 24 hours later is shown as a clock time with a
        // trailing space, for example 9:05 gives "09:05 ".
        diff >= 0 && diff < 86_400_000 -> {
            "${
            padTwoDigits(calendar[Calendar.HOUR_OF_DAY].toString())
            }:${
            padTwoDigits(calendar[Calendar.MINUTE].toString())
            } "
        }
        // Covers the 24 hours before the start of today. Older times, and times from tomorrow on,
        // use the date format.
        diff >= -86_400_000 && diff < 0 -> {
            ViewUtils.getString2(R.string.yesterday_message)
        }
        else -> {
            DateFormatUtils.formatDate(timestamp = time)
        }
    }
}

/**
 * Adds a leading zero to single-digit values for consistent formatting.
 *
 * @param value The input value as a string.
 * @return A two-digit formatted string.
 */
private fun padTwoDigits(value: String): String =
    if (value.length <= 1) "0$value" else value
