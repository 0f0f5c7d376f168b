/*
 * Returns the largest or smallest of one required value and any extras, folding the extras one at
 * a time through kotlin.math max or min, so with no extras the first value comes back unchanged;
 * maxOf returns a on ties.
 */
package comparisons

import kotlin.math.max
import kotlin.math.min

fun maxFloat(a: Float, vararg other: Float): Float {
    var maxValue = a
    for (element in other) {
        maxValue = max(maxValue, element)
    }
    return maxValue
}

fun maxInt(a: Int, vararg other: Int): Int {
    var maxValue = a
    for (element in other) {
        maxValue = max(maxValue, element)
    }
    return maxValue
}

fun <T : Comparable<T>> maxOf(a: T, b: T): T {
    return if (a < b) b else a
}

fun minFloat(a: Float, vararg other: Float): Float {
    var minValue = a
    for (element in other) {
        minValue = min(minValue, element)
    }
    return minValue
}
