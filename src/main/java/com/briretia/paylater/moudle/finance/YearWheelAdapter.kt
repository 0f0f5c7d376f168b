/*
 * Exposes year entries to a WheelView, showing each yearName as text.
 */
package com.briretia.paylater.moudle.finance

import adapter.WheelAdapter
import com.briretia.commonbiz.network.DatePickerOriginData

class YearWheelAdapter(private val data: List<DatePickerOriginData>) : WheelAdapter<String> {
    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): String {
        return data[index].yearName.toString()
    }

    override fun indexOf(element: String): Int {
        // first throws NoSuchElementException when no yearName matches the text, so this never
        // returns -1.
        return data.indexOf(data.first {
            it.yearName.toString() == element
        })
    }
}
