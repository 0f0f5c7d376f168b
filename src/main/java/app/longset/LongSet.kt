/*
 * Stores distinct Long values in insertion order in a LongArray that grows on demand, with
 * linear-time lookup. `size` counts the live slots, and everything past it is ignored.
 */
package app.longset

import androidx.compose.ui.input.pointer.PointerId
import kotlin.math.max

class LongSet {
    var size: Int = 0
        private set

    fun add(element: Long): Boolean {
        return addIfAbsent(element)
    }

    private var values: LongArray = LongArray(2)

    /**
     * Membership is a linear scan, and a new value is written at index `size`, which grows the
     * array and bumps `size` through `set`.
     */
    fun addIfAbsent(element: Long): Boolean {
        if (!contains(element)) {
            this[size] = element
            return true
        }
        return false
    }

    fun clear() {
        // Only resets the count; the backing array and its capacity are kept and later
        // overwritten.
        size = 0
    }

    operator fun contains(value: Long): Boolean {
        for (index in 0 until size) {
            if (value == values[index]) {
                return true
            }
        }
        return false
    }

    operator fun get(position: Int): Long {
        return PointerId(values[position]).value
    }

    val isEmpty: Boolean
        get() = size == 0

    fun removeValue(element: Long): Boolean {
        for (index in 0 until size) {
            if (element == this[index]) {
                removeAt(index)
                return true
            }
        }
        return false
    }

    fun remove(element: Long): Boolean {
        return removeValue(element)
    }

    /** Removes the [Long] value at position [index].  */
    fun removeAt(index: Int): Boolean {
        if (index < size) {
            // Shifts later elements left by one to keep their order, e.g. removing index 1 from
            // [5, 7, 9] gives [5, 9] with size 2.
            for (j in index until size - 1) {
                values[j] = values[j + 1]
            }
            size--
            return true
        }
        return false
    }

    operator fun set(position: Int, value: Long) {
        if (position >= values.size) {
            // Grows to at least double the current capacity, or to `position + 1` if that is
            // larger, e.g. capacity 2 with `position` 5 grows to 6.
            values = values.copyOf(max(position + 1, 2 * values.size))
        }
        values[position] = value
        // Writing past the end extends `size`, so slots skipped in between count as live.
        if (position >= size) {
            size = position + 1
        }
    }
}
