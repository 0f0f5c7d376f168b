/*
 * Gives a wheel the month numbers by count and position, and maps a month back to its position,
 * with -1 when it is absent.
 */
package app.injection

import adapter.WheelAdapter

class MonthWheelAdapter(private val months: List<Int>) : WheelAdapter<Int> {

    override fun getItemsCount(): Int {
        return months.size
    }

    override fun getItem(index: Int): Int {
        return months[index]
    }

    override fun indexOf(o: Int): Int {
        return months.indexOf(o)
    }
}
