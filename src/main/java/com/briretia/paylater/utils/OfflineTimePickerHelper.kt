/*
 * Turns an OfflineTimePicker's "/"-separated param strings (max date, min date, format, current
 * value) into a configured DatePickerPopup. show() derives the bounds and picker mode, prefills
 * from the value, attaches a listener and then opens the popup. Prefilled and user-picked dates
 * both pass through updateDate. updateDate records the date in the year/month/day fields, builds a
 * string in the configured field order and hands it to the callback and to analytics.
 */
package com.briretia.paylater.utils

import android.app.Activity
import com.briretia.commonbiz.network.OfflineTimePicker
import com.briretia.core.analytics.EventHelper
import com.briretia.core.view.timepickerview.TimePickerView
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.DatePickerPopup
import com.blankj.utilcode.util.KeyboardUtils
import proto.ActionOuterClass
import timber.log.Timber

/**
 * Shows a date picker for an offline form field and reports the chosen date.
 */
class OfflineTimePickerHelper(
    private val activity: Activity,
    private val fieldName: String,
    private val picker: OfflineTimePicker?,
    private val callback: (String) -> Unit,
) {
    /**
     * Last date passed to updateDate; 0 means none yet, which stops show() from calling setDate.
     */
    private var year = 0
    private var month = 0
    private var day = 0

    /**
     * Parts are read back to front: last part is year, middle is month, first is day. Missing
     * parts default to 2100, 12 and -1, and one non-numeric part makes the whole triple fall back.
     */
    private fun parseMaxDate(): Triple<Int, Int, Int> {
        val minList = picker?.params?.maxDate?.split("/")

        return try {
            val dateParts = minList?.reversed()
            val y = dateParts?.getOrNull(0)?.toInt() ?: 2100
            val m = dateParts?.getOrNull(1)?.toInt() ?: 12
            val d = dateParts?.getOrNull(2)?.toInt() ?: -1
            Triple(y, m, d)
        } catch (e: Throwable) {
            e.printStackTrace()
            Triple(2100, 12, -1)
        }
    }

    /**
     * Takes the last "/" part as the year; a null minDate gives 1900, and an empty or non-numeric
     * last part gives 1900 through the catch.
     */
    private fun parseMinYear(): Int {
        val minList = picker?.params?.minDate?.split("/")

        return try {
            val dateParts = minList?.reversed()
            val d = dateParts?.getOrNull(0)?.toInt() ?: 1900
            d
        } catch (e: Throwable) {
            e.printStackTrace()
            1900
        }
    }

    private fun getPickerType(): TimePickerView.Type {
        val dateFormat = picker?.params?.dateFormate?.lowercase()
        // Only "mm/yyyy", in any letter case, selects year-month mode; any other or null format
        // picks a full date.
        return if (dateFormat == "mm/yyyy") {
            TimePickerView.Type.YEAR_MONTH
        } else {
            TimePickerView.Type.YEAR_MONTH_DAY
        }
    }

    private fun getDateFormatParts(): List<String>? {
        return picker?.params?.dateFormate?.split("/")
    }

    private fun getValueParts(): List<String>? {
        return picker?.params?.value?.split("/")
    }

    private fun trackSelection(value: String) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.SelectorChange,
            params = mapOf("field" to fieldName, "value" to value),
        )
    }

    /**
     * Month and day below 10 get a leading zero; the year does not. Output follows the order of
     * yyyy/mm/dd tokens in the format and skips any other token, so format "MM/yyyy" with month 4
     * and year 2030 gives "04/2030".
     */
    private fun updateDate(year: Int, month: Int, day: Int) {
        var yearStr = year.toString()
        var monthStr = month.toString()
        var dayStr = day.toString()
        if (month < 10) {
            monthStr = "0$month"
        }

        if (day < 10) {
            dayStr = "0$day"
        }

        this.year = year
        this.month = month
        this.day = day

        // A null format sends an empty string to the callback.
        val list = picker?.params?.dateFormate?.split("/")
        val sb = StringBuilder()
        list?.forEach {
            when (it.lowercase()) {
                "yyyy" -> sb.append("${yearStr}/")
                "mm" -> sb.append("${monthStr}/")
                "dd" -> sb.append("${dayStr}/")
            }
        }
        callback(sb.toString().removeSuffix("/"))
        // Analytics always gets day/month/year order, whatever the configured format.
        trackSelection("$dayStr/$monthStr/$yearStr")
    }

    fun show() {
        val end = parseMaxDate()
        Timber.d("endDate = $end")
        val dialog =
            DatePickerPopup(activity, parseMinYear(), end.first, end.second, end.third, getPickerType())

        val parseFormatDate = getDateFormatParts()
        val parseValueDate = getValueParts()

        // Each index is a position in the format list and is used to read the same position of the
        // value list; it is -1 when the token or the format is missing.
        val yearIndex = parseFormatDate?.indexOfFirst { it.lowercase() == "yyyy" } ?: -1

        val montyIndex = parseFormatDate?.indexOfFirst { it.lowercase() == "mm" } ?: -1

        val dayIndex = parseFormatDate?.indexOfFirst { it.lowercase() == "dd" } ?: -1

        Timber.d(
            "parseFormatDate = $parseFormatDate, parseValueDate = $parseValueDate, yearFormatIndex = $yearIndex, montyFormatIndex = $montyIndex, dayFormatIndex = $dayIndex",
        )

        // Prefill needs year and month in the format and a number at each of the format's
        // positions in value; an empty, short or non-numeric value leaves the picker unset. A
        // format without a day uses day 1.
        // Prefilling goes through updateDate, so the callback and the tracking event fire before
        // the user picks anything.
        if (yearIndex != -1 && montyIndex != -1 && parseValueDate != null) {
            runCatching {
                updateDate(
                    parseValueDate[yearIndex].toInt(),
                    parseValueDate[montyIndex].toInt(),
                    if (dayIndex == -1) 1 else parseValueDate[dayIndex].toInt(),
                )
            }
        }

        // Routes popup selections into updateDate so they update the stored fields as prefill
        // does.
        dialog.setListener(object : DatePickerPopup.OnDateSelectListener {
            override fun onDateSelected(year: Int, month: Int, day: Int) {
                this@OfflineTimePickerHelper.updateDate(year, month, day)
            }

            override fun onDismiss() {
            }
        })

        // Fields are positive only after a successful prefill; a year-month format still qualifies
        // because prefill uses day 1.
        if (year > 0 && month > 0 && day > 0) {
            dialog.setDate(year, month, day)
        }

        // When the keyboard is showing, it is hidden and the popup waits 100 ms. Otherwise the
        // popup is still posted to the decor view with no delay.
        val keyboardVisible = if (activity == null) false else KeyboardUtils.isSoftInputVisible(activity)
        activity.window.decorView.postDelayed(
            {
                dialog.show(activity)
            },
            if (keyboardVisible) {
                KeyboardUtils.hideSoftInput(activity)
                100
            } else {
                0
            },
        )
    }
}
