package com.briretia.core.view.timepickerview

import adapter.WheelAdapter
import android.view.View
import com.briretia.core.R
import java.util.Calendar

/**
 * The year, month and day wheels inside a date picker's layout (ids year, month, day). Years run
 * startYear..endYear; in the end year months stop at maxMonth and, in that month, days at maxDay
 * (-1: the month's last day). YEAR_MONTH hides the day wheel. Months are 1..12.
 */
class TimeWheel(
    view: View,
    private val startYear: Int,
    private var endYear: Int,
    private val maxMonth: Int,
    private val maxDay: Int,
    type: TimePickerView.Type,
) {
    private class RangeAdapter(private val first: Int, last: Int) : WheelAdapter<Int> {
        private val count = maxOf(0, last - first + 1)
        override fun getItemsCount(): Int = count
        override fun getItem(index: Int): Int = first + index
        override fun indexOf(o: Int): Int = o - first
    }

    private val yearWheel: WheelView = view.findViewById(R.id.year)
    private val monthWheel: WheelView = view.findViewById(R.id.month)
    private val dayWheel: WheelView = view.findViewById(R.id.day)
    private var callback: (() -> Unit)? = null

    init {
        listOf(yearWheel, monthWheel, dayWheel).forEach { it.isCyclic = false }
        dayWheel.visibility = if (type == TimePickerView.Type.YEAR_MONTH) View.GONE else View.VISIBLE
        yearWheel.setOnItemSelectedListener { onChanged() }
        monthWheel.setOnItemSelectedListener { onChanged() }
        dayWheel.setOnItemSelectedListener { callback?.invoke() }
    }

    private fun lastMonth(year: Int): Int = if (year == endYear) maxMonth.coerceIn(1, 12) else 12

    private fun lastDay(year: Int, month: Int): Int {
        val length = Calendar.getInstance().run {
            clear()
            set(year, month - 1, 1)
            getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        return if (year == endYear && month == lastMonth(year) && maxDay > 0) minOf(maxDay, length) else length
    }

    /** Refits the month and day ranges to the chosen year and month, keeping the choice where it fits. */
    private fun fit(year: Int, month: Int, day: Int) {
        monthWheel.updateAdapter(RangeAdapter(1, lastMonth(year)), false)
        monthWheel.currentItem = month.coerceIn(1, lastMonth(year)) - 1
        val m = getSelectedMonth()
        dayWheel.updateAdapter(RangeAdapter(1, lastDay(year, m)), false)
        dayWheel.currentItem = day.coerceIn(1, lastDay(year, m)) - 1
    }

    private fun onChanged() {
        fit(getSelectedYear(), getSelectedMonth(), getSelectedDay())
        callback?.invoke()
    }

    /** Selects the date; hour and minute have no wheel here. */
    fun setTime(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        yearWheel.updateAdapter(RangeAdapter(startYear, endYear), false)
        yearWheel.currentItem = year.coerceIn(startYear, endYear) - startYear
        fit(getSelectedYear(), month, day)
    }

    fun getSelectedYear(): Int = startYear + yearWheel.currentItem

    fun getSelectedMonth(): Int = monthWheel.currentItem + 1

    fun getSelectedDay(): Int = dayWheel.currentItem + 1

    /** Called after each change of the wheels. */
    fun setSelectChangeCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun setEndYear(endYear: Int) {
        val year = getSelectedYear()
        val month = getSelectedMonth()
        val day = getSelectedDay()
        this.endYear = endYear
        setTime(year, month, day, 0, 0)
    }
}
