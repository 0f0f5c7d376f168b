/*
 * Orders views by their text using case-sensitive String ordering; both must be TextViews or the
 * cast throws.
 */
package com.briretia.paylater.moudle.debug

import android.view.View
import android.widget.TextView
import java.util.Comparator

class TextViewComparator : Comparator<View> {
    override fun compare(first: View, second: View): Int {
        return compareValues(
            (first as TextView).text.toString(),
            (second as TextView).text.toString()
        )
    }
}
