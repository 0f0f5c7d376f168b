/*
 * Shows each year entry's yearName as text on a wheel. indexOf finds the first entry whose
 * yearName prints as the given text and throws NoSuchElementException when none does.
 */
package app.injection

import adapter.WheelAdapter
import com.briretia.commonbiz.network.DatePickerOriginData

class YearWheelAdapter(private val years: List<DatePickerOriginData>): WheelAdapter<String> {

    override fun getItemsCount(): Int {
        return years.size
    }

    override fun getItem(index: Int): String {
        return years[index].yearName.toString()
    }

    override fun indexOf(o: String): Int {
        return years.indexOf(years.first { it.yearName.toString() == o })
    }
}
