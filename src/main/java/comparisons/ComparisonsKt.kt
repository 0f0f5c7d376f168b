/*
 * Compares two values field by field: compareBySelectors requires at least one selector, then each
 * selector is applied to both values in turn and the first nonzero result wins, with null ordered
 * before any non-null value.
 */
package comparisons

internal fun Comparable<*>?.compareNullable(other: Comparable<*>?): Int {
    if (this === other) return 0
    if (this == null) return -1
    if (other == null) return 1
    // Both selected values must be mutually comparable, otherwise this unchecked cast fails at
    // runtime.
    return (this as Comparable<Any>).compareTo(other)
}

fun <T> compareBySelectors(a: T, b: T, vararg selectors: (T) -> Comparable<*>?): Int {
    require(selectors.isNotEmpty())
    return compareWithSelectors(a, b, selectors)
}

private fun <T> compareWithSelectors(a: T, b: T, functions: Array<out (T) -> Comparable<*>?>): Int {
    for (fn in functions) {
        val diff = fn(a).compareNullable(fn(b))
        if (diff != 0) return diff
    }
    return 0
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalOrderComparator as Comparator<T>
}
