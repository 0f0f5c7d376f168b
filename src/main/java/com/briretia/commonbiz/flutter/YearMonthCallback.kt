/*
 * Sends a date picker's chosen year and month back to Flutter as a map.
 */
package com.briretia.commonbiz.flutter

import io.flutter.plugin.common.MethodChannel
import app.injection.DatePickerDialogFragment

class YearMonthCallback(private val result: MethodChannel.Result) : DatePickerDialogFragment.OnDatePickListener {
    override fun onDatePicked(year: Int, month: Int) {
        // The reply is sent on whatever thread calls the listener, with no dispatcher switch.
        result.success(mapOf("currentYear" to year, "currentMonth" to month))
    }
}
