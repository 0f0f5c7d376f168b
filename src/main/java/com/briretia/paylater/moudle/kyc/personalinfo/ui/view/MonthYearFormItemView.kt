/*
 * Date field variant that keeps only month and year: the popup's day is ignored, and both the
 * shown text and the upload value are month/year, so 2024, 3 gives "03/2024".
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context
import com.briretia.core.view.timepickerview.TimePickerView

class MonthYearFormItemView(
    context: Context,
    minYear: Int = 1900,
    maxYear: Int = 2100,
    maxMonth: Int = 12,
    maxDay: Int = -1,
    type: TimePickerView.Type = TimePickerView.Type.YEAR_MONTH_DAY
) : DatePickerFormItemView(context, minYear, maxYear, maxMonth, maxDay, type) {

    override fun onDateSet(year: Int, month: Int, day: Int) {
        val stringYear = year.toString()
        var stringMonth = month.toString()
        val dataValue: String
        if (month < 10) {
            stringMonth = "0$month"
        }
        dataValue = "$stringMonth/$stringYear"
        inputField.getEditTextView().setText("$stringMonth/$year")
        data?.moduleField?.uploadValue = dataValue
        // d is never set here, so it stays zero and showPicker never presets the popup's date.
        y = year
        m = month
        trackSelectorChange("$stringMonth/$stringYear")
    }
}
