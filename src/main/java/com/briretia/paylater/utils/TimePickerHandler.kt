/*
 * Shows a date-picker dialog for one form field and formats each chosen date as a slash-separated
 * string in the field's configured part order. The result goes to the callback and is also logged
 * as an analytics selector change. Limits, wheel type and the preset value all come from the
 * optional OfflineTimePicker params, with defaults when those are null. showPicker runs the preset
 * value through updateDate, which fills the selected fields that then seed the dialog. Later
 * picks, and a delayed read of the wheels, go through updateDate too.
 */
package com.briretia.paylater.utils

import android.annotation.SuppressLint
import android.app.Activity
import com.briretia.commonbiz.network.OfflineTimePicker
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.view.timepickerview.TimePickerView
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.TimePickerDialog
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import timber.log.Timber

class TimePickerHandler(
    private val context: Activity,
    private val fieldName: String,
    private val offlineTimePicker: OfflineTimePicker?,
    private val callback: (String) -> Unit
) {
    /**
     * Zero means no date yet. Only updateDate sets these, and showPicker reads them to decide
     * whether to preset the dialog.
     */
    private var selectedYear = 0
    private var selectedDay = 0
    private var selectedMonth = 0

    /**
     * Year and month come from the first two parts of maxDate, so "2030/6" gives (2030, 6). A
     * missing part falls back to 2100 or 12 on its own, while a non-numeric part throws and both
     * fall back.
     */
    private fun getMaxYearMonth(): Pair<Int, Int> {
        val endDate = offlineTimePicker?.params?.maxDate?.split("/")
        return try {
            Pair(endDate?.getOrNull(0)?.toInt() ?: 2100, endDate?.getOrNull(1)?.toInt() ?: 12)
        } catch (e: Throwable) {
            e.printStackTrace()
            Pair(2100, 12)
        }
    }

    /**
     * Only the first part of minDate is used, as the earliest wheel year. A missing or unparsable
     * part yields 1900.
     */
    private fun getMinYear(): Int {
        val endDate = offlineTimePicker?.params?.minDate?.split("/")
        return try {
            endDate?.getOrNull(0)?.toInt() ?: 1900
        } catch (e: Throwable) {
            e.printStackTrace()
            1900
        }
    }

    /**
     * Only the format "mm/yyyy", in any letter case, drops the day wheel; any other or absent
     * format shows year, month and day.
     */
    private fun getPickerType(): TimePickerView.Type {
        val pickerFormatIsMM = offlineTimePicker?.params?.dateFormate?.lowercase()?.equals("mm/yyyy") == true // mm/yyyy
        return if(pickerFormatIsMM) TimePickerView.Type.YEAR_MONTH else TimePickerView.Type.YEAR_MONTH_DAY
    }

    private fun getDateFormatParts(): List<String>? {
        return offlineTimePicker?.params?.dateFormate?.split("/")
    }

    /**
     * Value parts are matched to format parts by position in showPicker.
     */
    private fun getValueParts(): List<String>? {
        return offlineTimePicker?.params?.value?.split("/")
    }

    /**
     * This runs on every updateDate call, including the preset and the delayed wheel read, not
     * only on user picks.
     */
    private fun trackSelectorChange(date: String) {
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.SelectorChange,
            params = mapOf(
                "field" to fieldName,
                "value" to date
            )
        )
    }

    /**
     * Month and day below 10 get a leading zero. Parts are appended in format order, separated
     * by "/". For example, "dd/mm/yyyy" with 2024, 3, 5 gives
     * "05/03/2024".
     */
    private fun updateDate(year: Int, monthInput: Int, dayInput: Int) {
        var formatYearStr = ""
        var formatMonthStr = ""
        var formatDayStr = ""

        val yearStr = year.toString()
        val monthStr = monthInput.toString()
        val dayStr = dayInput.toString()
        val monthIsSingleDigit = monthInput < 10
        val switchDayIsSingleDigit = dayInput < 10
        val monthVal = if (monthIsSingleDigit) "0$monthInput" else monthStr
        val dayVal = if (switchDayIsSingleDigit) "0$dayInput" else dayStr

        selectedYear = year
        selectedDay = dayInput
        selectedMonth = monthInput

        formatYearStr = yearStr
        formatMonthStr = monthVal
        formatDayStr = dayVal

        val parseFormatDate = getDateFormatParts()
        val stringBuilder = StringBuilder()

        // Parts other than yyyy, mm or dd are skipped. With no format at all, the callback gets an
        // empty string.
        parseFormatDate?.forEach {
            when (it.lowercase()) {
                "yyyy" -> {
                    stringBuilder.append(formatYearStr + "/")
                }
                "mm" -> {
                    stringBuilder.append(formatMonthStr + "/")
                }
                "dd" -> {
                    stringBuilder.append(formatDayStr + "/")
                }
                else -> {}
            }
        }
        callback.invoke(stringBuilder.toString().removeSuffix("/"))

        // The date is always logged as day/month/year, whatever the display format.
        trackSelectorChange("${formatDayStr}/${formatMonthStr}/${formatYearStr}")
    }

    fun showPicker() {

        val endDate = getMaxYearMonth()
        Timber.d("endDate = $endDate")

        var timePicker = TimePickerDialog(
            context,
            startYear = getMinYear(),
            endYear = endDate.first,
            defaultMonth = endDate.second,
            pickerType = getPickerType()
        )

        // 设置默认值

        val parseFormatDate = getDateFormatParts()
        val parseValueDate = getValueParts()

        // Each index finds a part in the format so the same position can be read from the value.
        // For example, "dd/mm/yyyy" with "05/03/2024" gives year index 2, month 1 and day 0.
        val yearFormatIndex = parseFormatDate?.indexOfFirst { it.lowercase() == "yyyy" }?:-1
        val montyFormatIndex = parseFormatDate?.indexOfFirst { it.lowercase() == "mm" }?:-1
        val dayFormatIndex = parseFormatDate?.indexOfFirst { it.lowercase() == "dd" }?:-1
        Timber.d("parseFormatDate = $parseFormatDate, parseValueDate = $parseValueDate, yearFormatIndex = $yearFormatIndex, montyFormatIndex = $montyFormatIndex, dayFormatIndex = $dayFormatIndex")
        // Year and month are required. Without a day part the day becomes 1, so selectedDay stays
        // positive for the preset check below. A short or non-numeric value throws and is caught,
        // leaving nothing preset.
        if(yearFormatIndex!=-1 && montyFormatIndex != -1 && parseValueDate != null) {
            try {
                val year = parseValueDate[yearFormatIndex].toInt()
                val month = parseValueDate[montyFormatIndex].toInt()
                val day = if(dayFormatIndex == -1) 1 else parseValueDate[dayFormatIndex].toInt()
                updateDate(year, month, day)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // After 500 ms on the main thread, the wheel's current values go through updateDate, so
        // the callback fires without any user action.
        MainScope().launch {
            delay(500L)
            updateDate(timePicker.wheelYear, timePicker.wheelMonth, timePicker.wheelDay)
        }

        timePicker.setListener(object : TimePickerDialog.OnTimeSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onDateSelected(year: Int, monthInput: Int, dayInput: Int) {
                updateDate(year, monthInput, dayInput)
            }

            override fun onDismiss() {
            }
        })
        // This must come after the preset parse above, because updateDate there is what sets these
        // fields.
        if (selectedYear > 0 && selectedMonth > 0 && selectedDay > 0) {
            timePicker.setSelectedDate(
                selectedYear,
                selectedMonth,
                selectedDay
            )
        }
        val isKeyboardShow = if(context is Activity) KeyboardUtils.isSoftInputVisible(context) else false
        // Hiding the keyboard and waiting 100 ms lets it close before the dialog opens. With no
        // keyboard showing, the dialog is posted with no delay.
        val delay = if (isKeyboardShow) {
            KeyboardUtils.hideSoftInput(context)
            100L
        } else {
            0L
        }
        context.window.decorView.postDelayed({
            timePicker.showDialog(
                context
            )
        }, delay)
    }

}
