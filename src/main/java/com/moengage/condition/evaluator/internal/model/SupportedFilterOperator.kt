/*
 * Pairs the OR and AND combinators with lower-case strings in value.
 */
package com.moengage.condition.evaluator.internal.model

internal enum class SupportedFilterOperator(val value: String) {
    OR("or"),

    AND("and")
}
