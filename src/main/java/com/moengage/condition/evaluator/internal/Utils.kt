/*
 * Helpers shared by the evaluators: case folding for string comparisons, and decoding a value with
 * a given serializer through a configured x_2.
 */
package com.moengage.condition.evaluator.internal

import serialization2.b_2
import te.j_2
import te.x_2

/**
 * Lowercases only when the comparison is case-insensitive. "Abc" becomes "abc" only if
 * isCaseSensitive is false.
 */
internal fun normalizeCase(value: String, isCaseSensitive: Boolean): String {
    return if (!isCaseSensitive) value.lowercase() else value
}

internal fun decodeJsonElement(serializer: b_2<*>, value: j_2): Any? {
    return x_2.b {
        g(true)
        f(false)
    }.c(serializer, value)
}
