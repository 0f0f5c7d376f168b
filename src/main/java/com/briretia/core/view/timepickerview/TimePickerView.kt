package com.briretia.core.view.timepickerview

/**
 * The date picker's column sets: year, month and day, or year and month only.
 */
class TimePickerView private constructor() {
    enum class Type {
        YEAR_MONTH_DAY,
        YEAR_MONTH,
    }
}
