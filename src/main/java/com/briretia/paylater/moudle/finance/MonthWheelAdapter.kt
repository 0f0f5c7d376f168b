/*
 * Exposes a list of month numbers to a WheelView, with wheel positions equal to list indexes;
 * indexOf returns -1 for a month not in the list.
 */
package com.briretia.paylater.moudle.finance

import adapter.WheelAdapter

class MonthWheelAdapter(private val months: List<Int>) : WheelAdapter<Int> {
    override fun getItemsCount(): Int {
        return months.size
    }

    override fun getItem(index: Int): Int {
        return months[index]
    }

    override fun indexOf(element: Int): Int {
        return months.indexOf(element)
    }
}
