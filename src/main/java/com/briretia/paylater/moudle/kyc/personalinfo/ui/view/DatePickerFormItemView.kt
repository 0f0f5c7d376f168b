/*
 * Read-only date field that opens a wheel date picker on tap and writes the chosen date into both
 * the shown text and the field's upload value. A tap first clears focus through the callback and
 * restores any earlier day/month/year text. It then shows the popup, hiding the soft keyboard
 * first if it is open. The last date is kept in y, m and d so the popup can reopen on it.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.app.Activity
import android.content.Context
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.view.timepickerview.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils

open class DatePickerFormItemView(
    context: Context,
    val minYear: Int = 1900,
    val maxYear: Int = 2100,
    val maxMonth: Int = 12,
    val maxDay: Int = -1,
    val type: TimePickerView.Type = TimePickerView.Type.YEAR_MONTH_DAY
) : ReadOnlyFormItemView(context) {

    /**
     * Last date passed to onDateSet; these stay zero until a date is set, which leaves the popup
     * on its own default.
     */
    protected var y = 0
    protected var m = 0
    protected var d = 0

    override fun applyFieldType() {
        super.applyFieldType()
        inputField.setDropDownArrowVisible(true)
    }

    override fun dispatchClick() {
        showPicker()
        trackSelectorClick()
    }

    private fun showPicker() {
        formItemCallback.invoke(FormCallbackData(shouldClearFocus = true))
        val popup = DatePickerPopup(context, minYear, maxYear, maxMonth, maxDay, type)
        val editText = inputField.getEditTextView().text
        // Restore a previously entered day/month/year value
        val date = editText.split("/")
        if (date.size == 3) {
            onDateSet(date[2].toInt(), date[1].toInt(), date[0].toInt())
        }
        // Half a second later, the wheel's current year, month and day go through onDateSet, so
        // the field takes the wheel's position even if the user never confirms a date.
        postDelayed({ onDateSet(popup.getWheelYear(), popup.getWheelMonth(), popup.getWheelDay()) }, 500)
        popup.setListener(
            object : DatePickerPopup.OnDateSelectListener {
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    onDateSet(year, month, day)
                }

                override fun onDismiss() {
                }
            }
        )
        // A date is preset only when all three parts are positive, which never happens before the
        // first onDateSet.
        if (y > 0 && m > 0 && d > 0) {
            popup.setDate(y, m, d)
        }
        // Hide the soft keyboard first and give it a moment before showing the picker
        var delay = 0L
        if (context is Activity && KeyboardUtils.isSoftInputVisible(context as Activity)) {
            KeyboardUtils.hideSoftInput(this)
            delay = 100
        }
        postDelayed({ popup.show(context) }, delay)
    }

    /**
     * Zero-pads month and day to build a day/month/year upload value, so 2024, 3, 7 gives
     * "07/03/2024"; the shown text instead comes from the country's formatDate.
     */
    open fun onDateSet(year: Int, month: Int, day: Int) {
        val stringYear = year.toString()
        var stringMonth = month.toString()
        var strDay = day.toString()
        val dataValue: String
        if (month.toInt() < 10) {
            stringMonth = "0$month"
        }
        if (day.toInt() < 10) {
            strDay = "0$day"
        }
        dataValue = "$strDay/$stringMonth/$stringYear"
        inputField.getEditTextView().setText(
            BridgeConfig.instance.country.formatDate(
                stringYear,
                stringMonth,
                strDay
            )
        )
        data?.moduleField?.uploadValue = dataValue
        this@DatePickerFormItemView.y = year
        this@DatePickerFormItemView.m = month
        this@DatePickerFormItemView.d = day
        trackSelectorChange("$strDay/$stringMonth/$stringYear")
    }
}
