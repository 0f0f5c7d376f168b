/*
 * Evaluates a campaign filter against a tracked array of strings. Each tracked element is wrapped
 * in a StringComparator that carries the filter's caseSensitive flag, and the elements are grouped
 * in a StringArrayComparator. Filter-side values pass through normalizeCase with the same flag,
 * and arrayFilterType decides whether any element or all elements must satisfy the operator. The
 * null checks run first, then the array type is chosen, then the empty-array check, then the
 * operator dispatch.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.EvaluatorLogger
import com.moengage.condition.evaluator.internal.model.ArrayFilterType
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.normalizeCase
import comparators.StringArrayComparator
import comparators.StringComparator
import te.j_2
import te.l_2

internal class StringArrayEvaluator : AttributeEvaluator {
    private val tag = "ConditionEvaluator_StringArrayEvaluator"

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: j_2,
    ): Boolean {
        EvaluatorLogger.log { "$tag evaluate(): $trackedEventAttributes" }
        // If either field is null, evaluation ends here and EXISTS is the only operator that
        // passes. With both fields present, EXISTS reaches the else branch and yields false.
        if (campaignAttributeFilter.value == null || campaignAttributeFilter.caseSensitive == null) {
            EvaluatorLogger.log { "$tag evaluate(): filter value or caseSensitive or arrayFilterType is null" }
            return campaignAttributeFilter.operator == SupportedOperator.EXISTS
        }
        // Negated filters and filters without a type fall back to ANY_OF
        val arrayFilterType = if (campaignAttributeFilter.negate) {
            null
        } else {
            campaignAttributeFilter.arrayFilterType
        } ?: ArrayFilterType.ANY_OF

        // The elements come from l_2.k(trackedEventAttributes), and each goes through l_2.m and
        // .b() before it is wrapped with the same caseSensitive flag the filter side uses.
        val trackedStringArrayValue = StringArrayComparator(
            l_2.k(trackedEventAttributes)
                .map {
                    StringComparator(
                        actualStringValue = l_2.m(it).b(),
                        caseSensitive = campaignAttributeFilter.caseSensitive,
                    )
                },
        )

        // An empty tracked array fails every operator. This includes IN with ALL_OF, which would
        // otherwise skip its loop and return true.
        if (trackedStringArrayValue.values.isEmpty()) {
            EvaluatorLogger.log { "$tag evaluate(): tracked value is empty" }
            return false
        }
        return when (campaignAttributeFilter.operator) {
            SupportedOperator.EQUAL_TO -> {
                // The single-value operators normalize one filter value and let the comparator
                // apply it across the elements according to arrayFilterType.
                val actualValue = normalizeCase(
                    input = l_2.m(campaignAttributeFilter.value).b(),
                    caseSensitive = campaignAttributeFilter.caseSensitive,
                )
                trackedStringArrayValue.isEqualTo(
                    actualValue = actualValue,
                    arrayFilterType = arrayFilterType,
                )
            }

            SupportedOperator.CONTAINS -> {
                val actualValue = normalizeCase(
                    input = l_2.m(campaignAttributeFilter.value).b(),
                    caseSensitive = campaignAttributeFilter.caseSensitive,
                )
                trackedStringArrayValue.contains(
                    actualValue = actualValue,
                    arrayFilterType = arrayFilterType,
                )
            }

            SupportedOperator.STARTS_WITH -> {
                val actualValue = normalizeCase(
                    input = l_2.m(campaignAttributeFilter.value).b(),
                    caseSensitive = campaignAttributeFilter.caseSensitive,
                )
                trackedStringArrayValue.startsWith(
                    actualValue = actualValue,
                    arrayFilterType = arrayFilterType,
                )
            }

            SupportedOperator.ENDS_WITH -> {
                val actualValue = normalizeCase(
                    input = l_2.m(campaignAttributeFilter.value).b(),
                    caseSensitive = campaignAttributeFilter.caseSensitive,
                )
                trackedStringArrayValue.endsWith(
                    actualValue = actualValue,
                    arrayFilterType = arrayFilterType,
                )
            }

            SupportedOperator.IN -> {
                val actualValues = l_2.k(campaignAttributeFilter.value)
                    .map {
                        normalizeCase(
                            input = l_2.m(it).b(),
                            caseSensitive = campaignAttributeFilter.caseSensitive,
                        )
                    }

                // ANY_OF needs one tracked value in the list, ALL_OF needs every tracked value in it
                trackedStringArrayValue.values.forEach {
                    // The comparator's stored value is matched by exact equality against the
                    // normalized list. Under ALL_OF, tracked [x, y] with only x listed returns
                    // false at y. Under ANY_OF, the same data returns true at x.
                    if (actualValues.contains(it.value)) {
                        if (arrayFilterType == ArrayFilterType.ANY_OF) {
                            return true
                        }
                    } else if (arrayFilterType == ArrayFilterType.ALL_OF) {
                        return false
                    }
                }
                // This is reached only when no early return fired: under ALL_OF every element was
                // listed, so the result is true, and otherwise false.
                return arrayFilterType == ArrayFilterType.ALL_OF
            }

            else -> {
                EvaluatorLogger.log { "$tag evaluate(): operator not supported" }
                false
            }
        }
    }
}
